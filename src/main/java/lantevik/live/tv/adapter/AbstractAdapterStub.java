/*
 * An empty package-private abstract class that declares no members.
 */
package lantevik.live.tv.adapter;

abstract class AbstractAdapterStub {
}
