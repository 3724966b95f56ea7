/*
 * Holds one banner entry for the home screen. Several numeric codes come paired with a display
 * text (type/type_text, field/field_text, is_jump/is_jump_text), alongside image and link paths.
 * Every accessor is a plain getter or setter, so no code keeps a code and its text in step.
 */
package com.ralvavik.kaoyantong.bean;

public class HomeTopBannerBean {
    /**
     * "type": 2,
     * "id": 1,
     * "object_id": 3,
     * "is_free": 0,
     * "is_jump": 1,
     * "image_url": "/uploads/attachment/20210526/936829407181ae364b5f6830ce358671.jpg",
     * "link_url": "/pages/product/videoDetail/index?id=3&is_buy=0",
     * "field": 0,
     * "field_text": "内",
     * "type_text": "视频",
     * "is_buy": 0,
     * "is_jump_text": "是"
     */

    private int type;
    private int id;
    /**
     * object_id is kept apart from id. The class stores both and relates neither to the other.
     */
    private int object_id;
    private int is_free;
    private int is_jump;
    /**
     * image_url and link_url are stored exactly as given. In the sample they are paths that start
     * with a slash, and this class adds no host or prefix to them.
     */
    private String image_url;
    private String link_url;
    private int field;
    private String field_text;
    private String type_text;
    /**
     * is_buy and is_free are int flags that are not interpreted here. Unset flags read as 0.
     */
    private int is_buy;
    private String is_jump_text;

    public int getField() {
        return field;
    }

    public String getField_text() {
        return field_text;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_jump() {
        return is_jump;
    }

    public String getIs_jump_text() {
        return is_jump_text;
    }

    public String getLink_url() {
        return link_url;
    }

    public int getObject_id() {
        return object_id;
    }

    public int getType() {
        return type;
    }

    public String getType_text() {
        return type_text;
    }

    public void setField(int field) {
        this.field = field;
    }

    public void setField_text(String field_text) {
        this.field_text = field_text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_jump(int is_jump) {
        this.is_jump = is_jump;
    }

    public void setIs_jump_text(String is_jump_text) {
        this.is_jump_text = is_jump_text;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }
}
