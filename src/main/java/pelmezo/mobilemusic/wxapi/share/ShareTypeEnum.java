/*
 * ShareContent parcels constants by name, so renaming one breaks reading parcels written with the
 * old name.
 */
package pelmezo.mobilemusic.wxapi.share;

/**
 * 分享的内容类型：音乐（可试听）或图文。
 */
public enum ShareTypeEnum {
    MUSIC, TEXT_IMAGE
}
