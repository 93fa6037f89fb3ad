// Stand-in for Material's text input layout; only its listener type e_2 is used.
package com.google.android.material.textfield;

public class TextInputLayout {
    public interface e_2 {
    }
}
