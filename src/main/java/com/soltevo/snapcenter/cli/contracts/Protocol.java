/*
 * Enumerates two protocols, HTTP and HTTPS, as bare constants without values.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum Protocol {
  HTTP,
  HTTPS

}
