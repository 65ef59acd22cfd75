/*
 * Declares Matterhorn_26_001 as an empty class with no fields or methods.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_26;

public class Matterhorn_26_001 {}
