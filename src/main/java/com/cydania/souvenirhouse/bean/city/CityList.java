package com.cydania.souvenirhouse.bean.city;

/**
 * Only named as a type in the app; nothing reads a member of it.
 */
public class CityList {
}
