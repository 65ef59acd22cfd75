/*
 * Declares Matterhorn_28_017 as an empty class with no fields or methods.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_28;

public class Matterhorn_28_017 {}
