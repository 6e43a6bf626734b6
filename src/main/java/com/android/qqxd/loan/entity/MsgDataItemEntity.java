/*
 * Serializable record of one chat message: sender and receiver ids, type and msgtype, title,
 * content, image and thumbnail data, a link, timestamps and send state. Every field is a String
 * with a getter and setter. Thumbnail width and height are text too, so sizing code must parse
 * them before use.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;

public class MsgDataItemEntity implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * Twelve fields share this one declaration, and each is serialized, while toString lists its
     * fields by hand.
     */
    private String type, fromid, toid, msgtype, title, content, thumbnail, timestamp, is_send, senddate, link,imgurl;
    private String user_sex;
    /**
     * Kept as text: Integer.parseInt("120") gives 120, but null or "" throws
     * NumberFormatException, so check before using it as a number.
     */
    private String thumbnail_width;
    private String thumbnail_height;
    public String getContent()
    {
        return content;
    }
    public String getFromid()
    {
        return fromid;
    }
    public String getImgurl()
    {
        return imgurl;
    }
    /**
     * is_send and user_sex also exist on MsgDataEntity as separate values, and nothing here keeps
     * the two in step.
     */
    public String getIs_send()
    {
        return is_send;
    }
    public String getLink()
    {
        return link;
    }
    public String getMsgtype()
    {
        return msgtype;
    }
    public String getSenddate()
    {
        return senddate;
    }
    public String getThumbnail()
    {
        return thumbnail;
    }

    public String getThumbnail_height()
    {
        return thumbnail_height;
    }
    public String getThumbnail_width()
    {
        return thumbnail_width;
    }
    public String getTimestamp()
    {
        return timestamp;
    }
    public String getTitle()
    {
        return title;
    }
    public String getToid()
    {
        return toid;
    }
    public String getType()
    {
        return type;
    }
    public String getUser_sex()
    {
        return user_sex;
    }
    public void setContent(String content)
    {
        this.content = content;
    }
    public void setFromid(String fromid)
    {
        this.fromid = fromid;
    }
    public void setImgurl(String imgurl)
    {
        this.imgurl = imgurl;
    }
    public void setIs_send(String is_send)
    {
        this.is_send = is_send;
    }

    public void setLink(String link)
    {
        this.link = link;
    }
    public void setMsgtype(String msgtype)
    {
        this.msgtype = msgtype;
    }
    public void setSenddate(String senddate)
    {
        this.senddate = senddate;
    }
    public void setThumbnail(String thumbnail)
    {
        this.thumbnail = thumbnail;
    }
    public void setThumbnail_height(String thumbnail_height)
    {
        this.thumbnail_height = thumbnail_height;
    }
    public void setThumbnail_width(String thumbnail_width)
    {
        this.thumbnail_width = thumbnail_width;
    }
    public void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }
    public void setTitle(String title)
    {
        this.title = title;
    }
    public void setToid(String toid)
    {
        this.toid = toid;
    }
    public void setType(String type)
    {
        this.type = type;
    }
    public void setUser_sex(String user_sex)
    {
        this.user_sex = user_sex;
    }
    @Override
    public String toString()
    {
        // The output is labelled "MsgDatasEntity", uses the key "msg_type" for msgtype and leaves
        // out is_send and user_sex, so a logged line does not show every field.
        return "MsgDatasEntity [type=" + type + ", fromid=" + fromid + ", toid=" + toid + ", msg_type=" + msgtype + ", title=" + title + ", content="
                + content + ", imgurl=" + imgurl + ", thumbnail=" + thumbnail + ", link=" + link + ", timestamp=" + timestamp + ", senddate=" + senddate
                + ", thumbnail_width=" + thumbnail_width + ", thumbnail_height=" + thumbnail_height + "]";
    }

  
}
