package com.cydania.souvenirhouse.model.main;

/**
 * Only named as a type in the app; nothing reads a member of it.
 */
public class HomeBean {
}
