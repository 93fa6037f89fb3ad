// Stand-in for the component runtime's registrar: the components it offers.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
