/*
 * Supplies the fixed catalogues the app draws from: drawable resource ids for material categories,
 * backgrounds and gallery categories, color resource ids, and a list of font entities with two
 * lookups over it. Every method is static and builds its result anew from literals on each call,
 * so nothing is cached and no state is shared between calls or callers. The two category methods
 * pick a list by matching a display label in a string switch. The two font lookups rebuild the
 * whole font list and scan it, so any entry added in getFontsList is found by them with no further
 * wiring.
 */
package com.jalletia.phoster.utils;

import com.jalletia.phoster.R;
import com.jalletia.phoster.entity.FontEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Declares no fields; every returned list is created inside the call that returns it, so two
 * callers never hold the same list object.
 */
public class DataUtil {

    //素材数据
    public static List<Integer> getMaterialCategoryList(String name){
        // A String switch calls hashCode on the argument before comparing with equals, so a null
        // name throws NullPointerException before any case is tried; labels must match exactly,
        // with no trimming, case folding or fallback to a nearby label.
        switch (name){
            // Each case returns the result of Arrays.asList, which is fixed-size: set works, but
            // add or remove throws UnsupportedOperationException, so a caller that needs to edit
            // the list must copy it first.
            case "图案":
                // Ids are listed in file-number order, so list position 0 holds number 1 and
                // position 15 holds number 16; inserting a new drawable in the middle shifts every
                // later position.
                return Arrays.asList(R.drawable.sucai_tuan_1,R.drawable.sucai_tuan_2,R.drawable.sucai_tuan_3,R.drawable.sucai_tuan_4,
                        R.drawable.sucai_tuan_5,R.drawable.sucai_tuan_6,R.drawable.sucai_tuan_7,R.drawable.sucai_tuan_8,
                        R.drawable.sucai_tuan_9,R.drawable.sucai_tuan_10,R.drawable.sucai_tuan_11,R.drawable.sucai_tuan_12,
                        R.drawable.sucai_tuan_13,R.drawable.sucai_tuan_14,R.drawable.sucai_tuan_15,R.drawable.sucai_tuan_16);
            // The same label "人物" also appears in getGalleryCategoryList, where it maps to a
            // different set of 28 drawables; the two switches are independent and changing one
            // does not change the other.
            case "人物":
                return Arrays.asList(R.drawable.sucai_renwu_1,R.drawable.sucai_renwu_2,R.drawable.sucai_renwu_3,R.drawable.sucai_renwu_4,
                        R.drawable.sucai_renwu_5,R.drawable.sucai_renwu_6,R.drawable.sucai_renwu_7,R.drawable.sucai_renwu_8,
                        R.drawable.sucai_renwu_9,R.drawable.sucai_renwu_10,R.drawable.sucai_renwu_11,R.drawable.sucai_renwu_12,
                        R.drawable.sucai_renwu_13,R.drawable.sucai_renwu_14,R.drawable.sucai_renwu_15,R.drawable.sucai_renwu_16);
            // Sixteen ids, numbered 1 to 16 in list order, like every material category except
            // "餐饮".
            case "边框":
                return Arrays.asList(R.drawable.sucai_bk_1,R.drawable.sucai_bk_2,R.drawable.sucai_bk_3,R.drawable.sucai_bk_4,
                        R.drawable.sucai_bk_5,R.drawable.sucai_bk_6,R.drawable.sucai_bk_7,R.drawable.sucai_bk_8,
                        R.drawable.sucai_bk_9,R.drawable.sucai_bk_10,R.drawable.sucai_bk_11,R.drawable.sucai_bk_12,
                        R.drawable.sucai_bk_13,R.drawable.sucai_bk_14,R.drawable.sucai_bk_15,R.drawable.sucai_bk_16);
            // Sixteen ids in list order; position i holds drawable number i + 1.
            case "条幅":
                return Arrays.asList(R.drawable.sucai_tiaofu_1,R.drawable.sucai_tiaofu_2,R.drawable.sucai_tiaofu_3,R.drawable.sucai_tiaofu_4,
                        R.drawable.sucai_tiaofu_5,R.drawable.sucai_tiaofu_6,R.drawable.sucai_tiaofu_7,R.drawable.sucai_tiaofu_8,
                        R.drawable.sucai_tiaofu_9,R.drawable.sucai_tiaofu_10,R.drawable.sucai_tiaofu_11,R.drawable.sucai_tiaofu_12,
                        R.drawable.sucai_tiaofu_13,R.drawable.sucai_tiaofu_14,R.drawable.sucai_tiaofu_15,R.drawable.sucai_tiaofu_16);
            // Sixteen ids in list order, same layout as the other sixteen-entry categories above.
            case "线条":
                return Arrays.asList(R.drawable.sucai_xiantiao_1,R.drawable.sucai_xiantiao_2,R.drawable.sucai_xiantiao_3,R.drawable.sucai_xiantiao_4,
                        R.drawable.sucai_xiantiao_5,R.drawable.sucai_xiantiao_6,R.drawable.sucai_xiantiao_7,R.drawable.sucai_xiantiao_8,
                        R.drawable.sucai_xiantiao_9,R.drawable.sucai_xiantiao_10,R.drawable.sucai_xiantiao_11,R.drawable.sucai_xiantiao_12,
                        R.drawable.sucai_xiantiao_13,R.drawable.sucai_xiantiao_14,R.drawable.sucai_xiantiao_15,R.drawable.sucai_xiantiao_16);
            // The one material category with 32 entries instead of 16, so code that reads these
            // lists must use size() rather than assume a fixed count; for example
            // getMaterialCategoryList("餐饮").size() is 32 and get(31) is sucai_canyin_32.
            case "餐饮":
                return Arrays.asList(R.drawable.sucai_canyin_1,R.drawable.sucai_canyin_2,R.drawable.sucai_canyin_3,R.drawable.sucai_canyin_4,
                        R.drawable.sucai_canyin_5,R.drawable.sucai_canyin_6,R.drawable.sucai_canyin_7,R.drawable.sucai_canyin_8,
                        R.drawable.sucai_canyin_9,R.drawable.sucai_canyin_10,R.drawable.sucai_canyin_11,R.drawable.sucai_canyin_12,
                        R.drawable.sucai_canyin_13,R.drawable.sucai_canyin_14,R.drawable.sucai_canyin_15,R.drawable.sucai_canyin_16,
                        R.drawable.sucai_canyin_17,R.drawable.sucai_canyin_18,R.drawable.sucai_canyin_19,R.drawable.sucai_canyin_20,
                        R.drawable.sucai_canyin_21,R.drawable.sucai_canyin_22,R.drawable.sucai_canyin_23,R.drawable.sucai_canyin_24,
                        R.drawable.sucai_canyin_25,R.drawable.sucai_canyin_26,R.drawable.sucai_canyin_27,R.drawable.sucai_canyin_28,
                        R.drawable.sucai_canyin_29,R.drawable.sucai_canyin_30,R.drawable.sucai_canyin_31,R.drawable.sucai_canyin_32);
                // The cast makes null the varargs array itself rather than a single null element,
                // and Arrays.asList then throws NullPointerException, so an unknown label ends in
                // an exception and never yields an empty list; callers must pass one of the six
                // labels above.
                default:return Arrays.asList((Integer[]) null);
        }
    }

    //背景数据
    public static List<Integer> getBackgroundList(){
        // Takes no argument and has no failure path; returns sixteen ids in file-number order as a
        // fixed-size list, so position 0 holds bg_1 and position 15 holds bg_16.
        return Arrays.asList(R.drawable.bg_1,R.drawable.bg_2,R.drawable.bg_3,R.drawable.bg_4,
                R.drawable.bg_5,R.drawable.bg_6,R.drawable.bg_7,R.drawable.bg_8,
                R.drawable.bg_9,R.drawable.bg_10,R.drawable.bg_11,R.drawable.bg_12,
                R.drawable.bg_13,R.drawable.bg_14,R.drawable.bg_15,R.drawable.bg_16);
    }
    //图库图片
    public static List<Integer> getGalleryCategoryList(String name){
        // Same matching rules as getMaterialCategoryList: an exact label is required and a null
        // name throws NullPointerException. There are ten labels here, each mapping to exactly 28
        // ids in file-number order.
        switch (name){
            // Shares its label with a material category, but the returned ids are the pic_person
            // set, not the sucai_renwu set.
            case "人物":
                return Arrays.asList(R.drawable.pic_person_1,R.drawable.pic_person_2,R.drawable.pic_person_3,R.drawable.pic_person_4,
                        R.drawable.pic_person_5,R.drawable.pic_person_6,R.drawable.pic_person_7,R.drawable.pic_person_8,
                        R.drawable.pic_person_9,R.drawable.pic_person_10,R.drawable.pic_person_11,R.drawable.pic_person_12,
                        R.drawable.pic_person_13,R.drawable.pic_person_14,R.drawable.pic_person_15,R.drawable.pic_person_16,
                        R.drawable.pic_person_17,R.drawable.pic_person_18,R.drawable.pic_person_19,R.drawable.pic_person_20,
                        R.drawable.pic_person_21,R.drawable.pic_person_22,R.drawable.pic_person_23,R.drawable.pic_person_24,
                        R.drawable.pic_person_25,R.drawable.pic_person_26,R.drawable.pic_person_27,R.drawable.pic_person_28);
            // 28 ids; position i holds drawable number i + 1, as in every gallery case.
            case "娱乐":
                return Arrays.asList(R.drawable.pic_yule_1,R.drawable.pic_yule_2,R.drawable.pic_yule_3,R.drawable.pic_yule_4,
                        R.drawable.pic_yule_5,R.drawable.pic_yule_6,R.drawable.pic_yule_7,R.drawable.pic_yule_8,
                        R.drawable.pic_yule_9,R.drawable.pic_yule_10,R.drawable.pic_yule_11,R.drawable.pic_yule_12,
                        R.drawable.pic_yule_13,R.drawable.pic_yule_14,R.drawable.pic_yule_15,R.drawable.pic_yule_16,
                        R.drawable.pic_yule_17,R.drawable.pic_yule_18,R.drawable.pic_yule_19,R.drawable.pic_yule_20,
                        R.drawable.pic_yule_21,R.drawable.pic_yule_22,R.drawable.pic_yule_23,R.drawable.pic_yule_24,
                        R.drawable.pic_yule_25,R.drawable.pic_yule_26,R.drawable.pic_yule_27,R.drawable.pic_yule_28);
            // 28 ids in file-number order.
            case "节日":
                return Arrays.asList(R.drawable.pic_jieri_1,R.drawable.pic_jieri_2,R.drawable.pic_jieri_3,R.drawable.pic_jieri_4,
                        R.drawable.pic_jieri_5,R.drawable.pic_jieri_6,R.drawable.pic_jieri_7,R.drawable.pic_jieri_8,
                        R.drawable.pic_jieri_9,R.drawable.pic_jieri_10,R.drawable.pic_jieri_11,R.drawable.pic_jieri_12,
                        R.drawable.pic_jieri_13,R.drawable.pic_jieri_14,R.drawable.pic_jieri_15,R.drawable.pic_jieri_16,
                        R.drawable.pic_jieri_17,R.drawable.pic_jieri_18,R.drawable.pic_jieri_19,R.drawable.pic_jieri_20,
                        R.drawable.pic_jieri_21,R.drawable.pic_jieri_22,R.drawable.pic_jieri_23,R.drawable.pic_jieri_24,
                        R.drawable.pic_jieri_25,R.drawable.pic_jieri_26,R.drawable.pic_jieri_27,R.drawable.pic_jieri_28);
            // 28 ids in file-number order.
            case "运动":
                return Arrays.asList(R.drawable.pic_sport_1,R.drawable.pic_sport_2,R.drawable.pic_sport_3,R.drawable.pic_sport_4,
                        R.drawable.pic_sport_5,R.drawable.pic_sport_6,R.drawable.pic_sport_7,R.drawable.pic_sport_8,
                        R.drawable.pic_sport_9,R.drawable.pic_sport_10,R.drawable.pic_sport_11,R.drawable.pic_sport_12,
                        R.drawable.pic_sport_13,R.drawable.pic_sport_14,R.drawable.pic_sport_15,R.drawable.pic_sport_16,
                        R.drawable.pic_sport_17,R.drawable.pic_sport_18,R.drawable.pic_sport_19,R.drawable.pic_sport_20,
                        R.drawable.pic_sport_21,R.drawable.pic_sport_22,R.drawable.pic_sport_23,R.drawable.pic_sport_24,
                        R.drawable.pic_sport_25,R.drawable.pic_sport_26,R.drawable.pic_sport_27,R.drawable.pic_sport_28);
            // 28 ids in file-number order.
            case "自然":
                return Arrays.asList(R.drawable.pic_nature_1,R.drawable.pic_nature_2,R.drawable.pic_nature_3,R.drawable.pic_nature_4,
                        R.drawable.pic_nature_5,R.drawable.pic_nature_6,R.drawable.pic_nature_7,R.drawable.pic_nature_8,
                        R.drawable.pic_nature_9,R.drawable.pic_nature_10,R.drawable.pic_nature_11,R.drawable.pic_nature_12,
                        R.drawable.pic_nature_13,R.drawable.pic_nature_14,R.drawable.pic_nature_15,R.drawable.pic_nature_16,
                        R.drawable.pic_nature_17,R.drawable.pic_nature_18,R.drawable.pic_nature_19,R.drawable.pic_nature_20,
                        R.drawable.pic_nature_21,R.drawable.pic_nature_22,R.drawable.pic_nature_23,R.drawable.pic_nature_24,
                        R.drawable.pic_nature_25,R.drawable.pic_nature_26,R.drawable.pic_nature_27,R.drawable.pic_nature_28);
            // 28 ids in file-number order.
            case "教育":
                return Arrays.asList(R.drawable.pic_jiaoyu_1,R.drawable.pic_jiaoyu_2,R.drawable.pic_jiaoyu_3,R.drawable.pic_jiaoyu_4,
                        R.drawable.pic_jiaoyu_5,R.drawable.pic_jiaoyu_6,R.drawable.pic_jiaoyu_7,R.drawable.pic_jiaoyu_8,
                        R.drawable.pic_jiaoyu_9,R.drawable.pic_jiaoyu_10,R.drawable.pic_jiaoyu_11,R.drawable.pic_jiaoyu_12,
                        R.drawable.pic_jiaoyu_13,R.drawable.pic_jiaoyu_14,R.drawable.pic_jiaoyu_15,R.drawable.pic_jiaoyu_16,
                        R.drawable.pic_jiaoyu_17,R.drawable.pic_jiaoyu_18,R.drawable.pic_jiaoyu_19,R.drawable.pic_jiaoyu_20,
                        R.drawable.pic_jiaoyu_21,R.drawable.pic_jiaoyu_22,R.drawable.pic_jiaoyu_23,R.drawable.pic_jiaoyu_24,
                        R.drawable.pic_jiaoyu_25,R.drawable.pic_jiaoyu_26,R.drawable.pic_jiaoyu_27,R.drawable.pic_jiaoyu_28);
            // 28 ids in file-number order.
            case "旅游":
                return Arrays.asList(R.drawable.pic_travel_1,R.drawable.pic_travel_2,R.drawable.pic_travel_3,R.drawable.pic_travel_4,
                        R.drawable.pic_travel_5,R.drawable.pic_travel_6,R.drawable.pic_travel_7,R.drawable.pic_travel_8,
                        R.drawable.pic_travel_9,R.drawable.pic_travel_10,R.drawable.pic_travel_11,R.drawable.pic_travel_12,
                        R.drawable.pic_travel_13,R.drawable.pic_travel_14,R.drawable.pic_travel_15,R.drawable.pic_travel_16,
                        R.drawable.pic_travel_17,R.drawable.pic_travel_18,R.drawable.pic_travel_19,R.drawable.pic_travel_20,
                        R.drawable.pic_travel_21,R.drawable.pic_travel_22,R.drawable.pic_travel_23,R.drawable.pic_travel_24,
                        R.drawable.pic_travel_25,R.drawable.pic_travel_26,R.drawable.pic_travel_27,R.drawable.pic_travel_28);
            // 28 ids in file-number order.
            case "美妆":
                return Arrays.asList(R.drawable.pic_beauty_1,R.drawable.pic_beauty_2,R.drawable.pic_beauty_3,R.drawable.pic_beauty_4,
                        R.drawable.pic_beauty_5,R.drawable.pic_beauty_6,R.drawable.pic_beauty_7,R.drawable.pic_beauty_8,
                        R.drawable.pic_beauty_9,R.drawable.pic_beauty_10,R.drawable.pic_beauty_11,R.drawable.pic_beauty_12,
                        R.drawable.pic_beauty_13,R.drawable.pic_beauty_14,R.drawable.pic_beauty_15,R.drawable.pic_beauty_16,
                        R.drawable.pic_beauty_17,R.drawable.pic_beauty_18,R.drawable.pic_beauty_19,R.drawable.pic_beauty_20,
                        R.drawable.pic_beauty_21,R.drawable.pic_beauty_22,R.drawable.pic_beauty_23,R.drawable.pic_beauty_24,
                        R.drawable.pic_beauty_25,R.drawable.pic_beauty_26,R.drawable.pic_beauty_27,R.drawable.pic_beauty_28);
            // 28 ids in file-number order.
            case "美食":
                return Arrays.asList(R.drawable.pic_food_1,R.drawable.pic_food_2,R.drawable.pic_food_3,R.drawable.pic_food_4,
                        R.drawable.pic_food_5,R.drawable.pic_food_6,R.drawable.pic_food_7,R.drawable.pic_food_8,
                        R.drawable.pic_food_9,R.drawable.pic_food_10,R.drawable.pic_food_11,R.drawable.pic_food_12,
                        R.drawable.pic_food_13,R.drawable.pic_food_14,R.drawable.pic_food_15,R.drawable.pic_food_16,
                        R.drawable.pic_food_17,R.drawable.pic_food_18,R.drawable.pic_food_19,R.drawable.pic_food_20,
                        R.drawable.pic_food_21,R.drawable.pic_food_22,R.drawable.pic_food_23,R.drawable.pic_food_24,
                        R.drawable.pic_food_25,R.drawable.pic_food_26,R.drawable.pic_food_27,R.drawable.pic_food_28);
            // Last of the ten gallery labels; 28 ids in file-number order.
            case "酒店":
                return Arrays.asList(R.drawable.pic_hotel_1,R.drawable.pic_hotel_2,R.drawable.pic_hotel_3,R.drawable.pic_hotel_4,
                        R.drawable.pic_hotel_5,R.drawable.pic_hotel_6,R.drawable.pic_hotel_7,R.drawable.pic_hotel_8,
                        R.drawable.pic_hotel_9,R.drawable.pic_hotel_10,R.drawable.pic_hotel_11,R.drawable.pic_hotel_12,
                        R.drawable.pic_hotel_13,R.drawable.pic_hotel_14,R.drawable.pic_hotel_15,R.drawable.pic_hotel_16,
                        R.drawable.pic_hotel_17,R.drawable.pic_hotel_18,R.drawable.pic_hotel_19,R.drawable.pic_hotel_20,
                        R.drawable.pic_hotel_21,R.drawable.pic_hotel_22,R.drawable.pic_hotel_23,R.drawable.pic_hotel_24,
                        R.drawable.pic_hotel_25,R.drawable.pic_hotel_26,R.drawable.pic_hotel_27,R.drawable.pic_hotel_28);
                default:
                    // As in the material switch, a null Integer[] makes Arrays.asList throw
                    // NullPointerException, so a label outside the ten cases above raises an
                    // exception instead of returning an empty list.
                    return Arrays.asList((Integer[]) null);

        }
    }

    //根据字体路径得到字体
    public static FontEntity getFontByName(String name){
        // Rebuilds the full 58-entry list and allocates every entity on each call, so the cost of
        // a lookup grows with the catalogue and nothing is remembered between lookups.
        List<FontEntity> font = getFontsList();
        for (FontEntity fontEntity : font){
            // equals is called on the entity's getRes() value with the argument as its parameter,
            // so a null name fails every comparison and the loop falls through to the end; the
            // scan follows list order and the first match wins.
            if (fontEntity.getRes().equals(name))
                return  fontEntity;
        }
        // Reached only when no entry matches; callers must check for null before using the result,
        // unlike getFontName, which reports a miss with an empty string.
        return null;
    }

    //根据字体路径得到字体名称
    public static String getFontName(String res){
        // Same rebuild-and-scan as getFontByName, giving the same match as getFontByName(res)
        // followed by getName(), except for what is returned on a miss.
        List<FontEntity> font = getFontsList();
        for (FontEntity fontEntity : font){
            // First match in list order wins, so if two entries ever share a getRes() value, the
            // later one can never be found by either lookup.
            if (fontEntity.getRes().equals(res))
                return  fontEntity.getName();
        }
        // An empty string on a miss lets a caller display the result without a null check, but the
        // caller cannot then tell a miss from a match; every entry in getFontsList has a non-empty
        // display name.
        return "";
    }

    //获取颜色值
    public static List<Integer> getColorList() {
        // These are R.color resource ids, not ARGB values; a caller must resolve each one through
        // the app's resources, for example with ContextCompat.getColor, before painting with it.
        // There are 24 ids, in order 1 to 24, returned as a fixed-size list.
        return Arrays.asList(R.color.color_1,R.color.color_2,R.color.color_3,R.color.color_4
                ,R.color.color_5,R.color.color_6,R.color.color_7,R.color.color_8
                ,R.color.color_9,R.color.color_10,R.color.color_11,R.color.color_12
                ,R.color.color_13,R.color.color_14,R.color.color_15,R.color.color_16
                ,R.color.color_17,R.color.color_18,R.color.color_19,R.color.color_20
                ,R.color.color_21,R.color.color_22,R.color.color_23,R.color.color_24);
    }

    /**
     * Returns a fresh, mutable ArrayList on each call, so a caller may sort, filter or remove
     * entries without affecting later calls or the two lookups, which build their own copy.
     */
    public static List<FontEntity> getFontsList() {
        List<FontEntity> list= new ArrayList<>();
        // The first entry and the only one whose second argument is not a path under fonts/.
        list.add(new FontEntity("默认字体",""));
        // Two-argument form: a display name and a path under fonts/ ending in .ttf or .otf. There
        // are 21 entries of this form in total.
        list.add(new FontEntity("素材集市康康体","fonts/SuCaiJiShiKangKangTi.ttf"));
        list.add(new FontEntity("素材集市酷方体","fonts/SuCaiJiShiKuFangTi.ttf"));
        list.add(new FontEntity("峰广明锐体","fonts/FengGuangMingRuiTi.ttf"));
        // Four-argument form: the same name and path plus true and a remote address whose final
        // file name matches the local path's file name; keep the two in step when adding or
        // renaming such an entry. This entry begins a run of 36 entries of this form.
        list.add(new FontEntity("站酷快乐体2016修订版","fonts/ZhanKuKuaiLeTi2016XiuDingBan.ttf",true,"http://cdn.example/typeface/ZhanKuKuaiLeTi2016XiuDingBan.ttf"));
        list.add(new FontEntity("旁门正道标题体","fonts/PangMenZhengDaoBiaoTiTi.ttf",true,"http://cdn.example/typeface/PangMenZhengDaoBiaoTiTi.ttf"));
        list.add(new FontEntity("胡晓波男神体","fonts/HuXiaoBoNanShenTi.otf",true,"http://cdn.example/typeface/HuXiaoBoNanShenTi.otf"));
        list.add(new FontEntity("联盟起艺卢帅正锐黑体","fonts/LianMengQiYiLuShuaiZhengRuiHeiTi.ttf",true,"http://cdn.example/typeface/LianMengQiYiLuShuaiZhengRuiHeiTi.ttf"));
        list.add(new FontEntity("锐字真言体","fonts/RuiZiZhenYanTiMianFeiShangYong.ttf",true,"http://cdn.example/typeface/RuiZiZhenYanTiMianFeiShangYong.ttf"));
        list.add(new FontEntity("问藏书屋","fonts/WenCangShuFang.ttf",true,"http://cdn.example/typeface/WenCangShuFang.ttf"));
        list.add(new FontEntity("杨任东竹石体-Light","fonts/YangRenDongZhuShiTi-Light.ttf",true,"http://cdn.example/typeface/YangRenDongZhuShiTi-Light.ttf"));
        list.add(new FontEntity("优设标题黑","fonts/YouSheBiaoTiHei.ttf",true,"http://cdn.example/typeface/YouSheBiaoTiHei.ttf"));
        list.add(new FontEntity("站酷文艺体","fonts/ZhanKuWenYiTi.ttf",true,"http://cdn.example/typeface/ZhanKuWenYiTi.ttf"));
        list.add(new FontEntity("字体圈欣意冠黑体2.0","fonts/ZiTiQuanXinYiGuanHeiTi2.0.ttf",true,"http://cdn.example/typeface/ZiTiQuanXinYiGuanHeiTi2.0.ttf"));
        list.add(new FontEntity("仓耳渔阳体","fonts/sangerYuYangW04.ttf",true,"http://cdn.example/typeface/sangerYuYangW04.ttf"));
        list.add(new FontEntity("庞门正道粗书体","fonts/PangMenZhengDaoCuShuTi.ttf",true,"http://cdn.example/typeface/PangMenZhengDaoCuShuTi.ttf"));
        list.add(new FontEntity("郑庆科黄油体","fonts/zhengqingkehuangyouti.ttf",true,"http://cdn.example/typeface/zhengqingkehuangyouti.ttf"));
        list.add(new FontEntity("思源宋体-Regular","fonts/SourceHanSerifCN-Regular.otf",true,"http://cdn.example/typeface/SourceHanSerifCN-Regular.otf"));
        list.add(new FontEntity("思源宋体-Medium","fonts/SourceHanSerifCN-Medium.otf",true,"http://cdn.example/typeface/SourceHanSerifCN-Medium.otf"));
        list.add(new FontEntity("思源宋体-Bold","fonts/SourceHanSerifCN-Bold.otf",true,"http://cdn.example/typeface/SourceHanSerifCN-Bold.otf"));
        list.add(new FontEntity("思源宋体-Heavy","fonts/SourceHanSerifCN-Heavy.otf",true,"http://cdn.example/typeface/SourceHanSerifCN-Heavy.otf"));
        list.add(new FontEntity("思源宋体-ExtraLight","fonts/SourceHanSerifCN-ExtraLight.otf",true,"http://cdn.example/typeface/SourceHanSerifCN-ExtraLight.otf"));
        list.add(new FontEntity("思源黑体-Regular","fonts/SourceHanSansCN-Regular.otf",true,"http://cdn.example/typeface/SourceHanSansCN-Regular.otf"));
        list.add(new FontEntity("思源黑体-Medium","fonts/SourceHanSansCN-Medium.otf",true,"http://cdn.example/typeface/SourceHanSansCN-Medium.otf"));
        list.add(new FontEntity("思源黑体-Bold","fonts/SourceHanSansCN-Bold.otf",true,"http://cdn.example/typeface/SourceHanSansCN-Bold.otf"));
        list.add(new FontEntity("思源黑体-Heavy","fonts/SourceHanSansCN-Heavy.otf",true,"http://cdn.example/typeface/SourceHanSansCN-Heavy.otf"));
        list.add(new FontEntity("思源黑体-ExtraLight","fonts/SourceHanSansCN-ExtraLight.otf",true,"http://cdn.example/typeface/SourceHanSansCN-ExtraLight.otf"));
        list.add(new FontEntity("阿朱泡泡体","fonts/AZPPT.ttf",true,"http://cdn.example/typeface/AZPPT.ttf"));
        list.add(new FontEntity("包图小白体","fonts/BaoTuXiaoBaiTi.ttf",true,"http://cdn.example/typeface/BaoTuXiaoBaiTi.ttf"));
        list.add(new FontEntity("鸿雷板书简体","fonts/HongLeiBanShuJianTi.ttf",true,"http://cdn.example/typeface/HongLeiBanShuJianTi.ttf"));
        list.add(new FontEntity("魏碑简","fonts/WeibeiSC-bold.otf",true,"http://cdn.example/typeface/WeibeiSC-bold.otf"));
        list.add(new FontEntity("更纱黑体","fonts/sarasa-mono-sc.ttf",true,"http://cdn.example/typeface/sarasa-mono-sc.ttf"));
        list.add(new FontEntity("钟齐志莽行书","fonts/zhimang-xing.ttf",true,"http://cdn.example/typeface/zhimang-xing.ttf"));
        list.add(new FontEntity("华文报隶","fonts/Baoli-SC-Regular.ttf",true,"http://cdn.example/typeface/Baoli-SC-Regular.ttf"));
        list.add(new FontEntity("华文楷体","fonts/kaiti-SC-Regular.ttf",true,"http://cdn.example/typeface/kaiti-SC-Regular.ttf"));
        list.add(new FontEntity("华文隶变","fonts/STLiBian.ttf",true,"http://cdn.example/typeface/STLiBian.ttf"));
        list.add(new FontEntity("沐瑶随心手写体","fonts/MuYaoSuiXinShouXieTi.ttf",true,"http://cdn.example/typeface/MuYaoSuiXinShouXieTi.ttf"));
        list.add(new FontEntity("演示佛系体","fonts/Slidefu-Regular.ttf",true,"http://cdn.example/typeface/Slidefu-Regular.ttf"));
        list.add(new FontEntity("字魂17号萌趣果冻体","fonts/zh17hmqgd.ttf",true,"http://cdn.example/typeface/zh17hmqgd.ttf"));
        list.add(new FontEntity("贤二体","fonts/XianErTi-2.ttf",true,"http://cdn.example/typeface/XianErTi-2.ttf"));
        // Latin-named entries start here; all but one of them use the two-argument form.
        list.add(new FontEntity("AlloyInk","fonts/AlloyInk.ttf"));
        list.add(new FontEntity("Amilya","fonts/Amilya.ttf"));
        list.add(new FontEntity("Aznauri","fonts/AznauriRoundBold.ttf"));
        list.add(new FontEntity("Baby ground","fonts/babyground.ttf"));
        list.add(new FontEntity("Bareona","fonts/Bareona.ttf"));
        list.add(new FontEntity("Career","fonts/Career.ttf"));
        list.add(new FontEntity("Cramaten","fonts/Cramaten.ttf"));
        list.add(new FontEntity("Fitalia","fonts/Fitalia.ttf"));
        list.add(new FontEntity("FRIZON","fonts/Frizon.ttf"));
        list.add(new FontEntity("GiantFont","fonts/GiantFont.otf"));
        list.add(new FontEntity("Hey November","fonts/Hey-November.otf"));
        list.add(new FontEntity("Hovden Stitch","fonts/HovdenStitchRegular.otf"));
        list.add(new FontEntity("Leira Lite","fonts/Leira-Lite.ttf"));
        list.add(new FontEntity("Metro Retro NF","fonts/Metro-Retro-NF.otf"));
        list.add(new FontEntity("Pulsar","fonts/Pulsar-Original.otf"));
        list.add(new FontEntity("Rosseta","fonts/Rosseta.otf"));
        // The only Latin-named entry that uses the four-argument form with true and a remote
        // address.
        list.add(new FontEntity("Rowo Typeface","fonts/Rowo-Typeface.ttf",true,"http://cdn.example/typeface/Rowo-Typeface.ttf"));
        list.add(new FontEntity("Twenty-Regular","fonts/Twenty-Regular.otf"));
        // The list holds 58 entries: 21 built with the two-argument form and 37 with the
        // four-argument form, in the order of the add calls above, which is also the order both
        // lookups scan.
        return list;
    }
}
