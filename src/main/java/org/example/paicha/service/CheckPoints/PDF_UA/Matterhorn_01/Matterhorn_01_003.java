/*
 * Empty class with no members; it does not implement ICheckPoint.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_01;

public class Matterhorn_01_003 {
}
