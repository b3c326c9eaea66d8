package com.cydania.souvenirhouse.bean;

/**
 * The logged-in user as the server returns it and LitePal stores it. The fields are those of
 * com.cydania.souvenirhouse.model.UserBean, so this user can be handed to
 * MyApplication.setUserBean.
 */
public class UserBean extends com.cydania.souvenirhouse.model.UserBean {
}
