package com.cydania.souvenirhouse.bean.order;

/**
 * The delivery address of an order preview: the same address as the address list's
 * com.cydania.souvenirhouse.model.mine.Address, and Serializable through it, since OrderBean
 * travels as an Intent extra.
 */
public class Address extends com.cydania.souvenirhouse.model.mine.Address {
}
