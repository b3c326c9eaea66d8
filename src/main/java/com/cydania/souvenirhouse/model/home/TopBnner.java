/*
 * Same fields and accessors as CenterBanner, inherited unchanged under a separate type.
 */
package com.cydania.souvenirhouse.model.home;

public class TopBnner extends CenterBanner {
}
