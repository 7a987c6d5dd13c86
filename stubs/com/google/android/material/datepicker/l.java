// Stand-in for a Material date-picker helper class exposing g().
package com.google.android.material.datepicker;

public class l {
    public void g() {
    }
}
