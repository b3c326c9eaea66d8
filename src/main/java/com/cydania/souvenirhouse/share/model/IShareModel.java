/*
 * Read-only accessors for a share's title, content, links and image.
 */
package com.cydania.souvenirhouse.share.model;

public interface IShareModel {
    String getActionUrl();

    String getContent();

    String getTitle();

    String getDrawableId();

    String getImgUrl();

}
