// Stand-in for the component runtime's provider of a component.
package x5;

public interface a_2 {
}
