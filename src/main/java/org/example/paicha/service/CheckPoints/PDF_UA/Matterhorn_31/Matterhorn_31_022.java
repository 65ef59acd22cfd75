/*
 * Declares Matterhorn_31_022 as an empty class with no fields or methods.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_31;

public class Matterhorn_31_022 {}
