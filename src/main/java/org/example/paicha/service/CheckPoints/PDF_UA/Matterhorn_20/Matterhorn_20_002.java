/*
 * Declares Matterhorn_20_002 as an empty class with no fields or methods.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_20;

public class Matterhorn_20_002 {}
