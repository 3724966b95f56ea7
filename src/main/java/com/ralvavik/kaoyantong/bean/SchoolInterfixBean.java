/*
 * Carries one school-linked notice record: timestamps, title, body content, a notice type code, a
 * picture string and a link, each read and written through a getter and setter with no checks.
 */
package com.ralvavik.kaoyantong.bean;

public class SchoolInterfixBean
{
    /**
     * Both timestamps are kept as raw strings, so ordering or comparing them requires the caller
     * to parse them.
     */
    private String createtime;
    private String updatetime;
    /**
     * Typed as Object, so it can hold any value. Callers must test its runtime type before
     * casting, and it is null when nothing was set.
     */
    private Object deleted_at;
    private String title;
    private int id;
    private int school_id;
    private String content;
    /**
     * An int code with default 0. No values are defined or checked here, so an unset type reads
     * the same as type 0.
     */
    private int notice_type;
    private String school_notice_pic;
    private String link_url;

    public String getCreatetime()
    {
        return createtime;
    }

    public String getUpdatetime()
    {
        return updatetime;
    }

    public Object getDeleted_at()
    {
        return deleted_at;
    }

    public String getTitle()
    {
        return title;
    }

    public int getId()
    {
        return id;
    }

    public int getSchool_id()
    {
        return school_id;
    }

    public String getContent()
    {
        return content;
    }

    public int getNotice_type()
    {
        return notice_type;
    }

    public String getSchool_notice_pic()
    {
        return school_notice_pic;
    }

    public String getLink_url()
    {
        return link_url;
    }

    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }

    public void setUpdatetime(String updatetime)
    {
        this.updatetime = updatetime;
    }

    public void setDeleted_at(Object deleted_at)
    {
        this.deleted_at = deleted_at;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setSchool_id(int school_id)
    {
        this.school_id = school_id;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setNotice_type(int notice_type)
    {
        this.notice_type = notice_type;
    }

    public void setSchool_notice_pic(String school_notice_pic)
    {
        this.school_notice_pic = school_notice_pic;
    }

    public void setLink_url(String link_url)
    {
        this.link_url = link_url;
    }
}
