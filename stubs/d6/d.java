// Stand-in for a library version of the component runtime.
package d6;

public interface d {
}
