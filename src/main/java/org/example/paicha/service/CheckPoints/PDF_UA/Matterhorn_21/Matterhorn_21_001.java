/*
 * Declares Matterhorn_21_001 as an empty class with no fields or methods.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_21;

public class Matterhorn_21_001 {}
