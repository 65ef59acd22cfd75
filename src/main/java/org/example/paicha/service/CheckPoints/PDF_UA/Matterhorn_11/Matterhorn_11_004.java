/*
 * Declares a class with no fields, methods, base type or interface.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_11;

public class Matterhorn_11_004 {
}
