package com.jalletia.phoster.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalletia.phoster.entity.StickerEntity;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a poster's sticker list into the TEXT of the STICKERS column (a JSON array of
 * StickerEntity, matrix string included) and back, for PhosterEntityDao.
 */
public class StickerConverter implements PropertyConverter<List<StickerEntity>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<StickerEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        List<StickerEntity> stickers = gson.fromJson(databaseValue,
                new TypeToken<List<StickerEntity>>() {
                }.getType());
        // An empty text reads as an empty list.
        return stickers == null ? new ArrayList<>() : stickers;
    }

    @Override
    public String convertToDatabaseValue(List<StickerEntity> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return gson.toJson(entityProperty);
    }
}
