// Stand-in for the component runtime's factory: builds a component from a container.
package p5;

public interface e_2 {
    Object c(t_2 container);
}
