// Stand-in for the component runtime's registrar processor: the components a registrar gives.
package p5;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface f_2 {
    List a(ComponentRegistrar registrar);
}
