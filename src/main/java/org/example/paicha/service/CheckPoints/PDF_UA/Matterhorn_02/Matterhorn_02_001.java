/*
 * Empty class without members, and it does not implement ICheckPoint.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_02;

public class Matterhorn_02_001 {
}
