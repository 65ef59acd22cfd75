/*
 * Declares Matterhorn_30_001 as an empty class with no fields or methods.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_30;

public class Matterhorn_30_001 {}
