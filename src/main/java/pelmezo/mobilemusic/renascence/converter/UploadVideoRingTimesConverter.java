/*
 * Copies the upload limit count into the UI entity, which is the only field carried over.
 */
package pelmezo.mobilemusic.renascence.converter;

import pelmezo.mobilemusic.renascence.data.entity.UIUploadVideoRingTimesEntity;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.UploadVideoRingTimesEntity;

/**
 * 上传个人彩铃限制次数
 */
public class UploadVideoRingTimesConverter implements IConverter<UIUploadVideoRingTimesEntity, UploadVideoRingTimesEntity> {
    @Override
    public UIUploadVideoRingTimesEntity convert(UploadVideoRingTimesEntity obj) {
        return toUIUploadVideoRingTimesEntity((UploadVideoRingTimesEntity) obj);
    }

    /**
     * The input is dereferenced without a null check, so callers must pass a non-null entity.
     */
    public UIUploadVideoRingTimesEntity toUIUploadVideoRingTimesEntity(UploadVideoRingTimesEntity uploadVideoRingTimesEntity) {
        UIUploadVideoRingTimesEntity uiUploadVideoRingTimesEntity = new UIUploadVideoRingTimesEntity();
        uiUploadVideoRingTimesEntity.setLimitNum(uploadVideoRingTimesEntity.getLimitNum());
        return uiUploadVideoRingTimesEntity;
    }
}
