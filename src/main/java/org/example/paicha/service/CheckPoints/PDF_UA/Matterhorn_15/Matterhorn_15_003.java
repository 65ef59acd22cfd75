/*
 * Declares Matterhorn_15_003 as an empty class with no members or supertype.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_15;

public class Matterhorn_15_003 {}
