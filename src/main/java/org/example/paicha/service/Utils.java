/*
 * IsEmpty returns true for null or "" and false otherwise; for example, " " is not empty.
 */
package org.example.paicha.service;

public class Utils {
    public static boolean IsEmpty(String string) {
        return string != null ? string.isEmpty() : true;
    }
}
