/*
 * Declares a class with no fields, methods, base type or interface.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_09;

public class Matterhorn_09_004 {
}
