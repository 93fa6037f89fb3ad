// Stand-in for the event store's logger, which the model classes only read.
package p2;

public final class b_2 {
}
