/*
 * Declares Matterhorn_25_001 as an empty class with no fields or methods.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_25;

public class Matterhorn_25_001 {}
