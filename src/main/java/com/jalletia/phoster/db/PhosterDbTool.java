/*
 * Static helpers send every insert, delete, update and query of PhosterEntity rows through the
 * PhosterEntityDao of the session held by the GreenDaoManager singleton, so that manager must
 * already hold a session before any of them is called. The methods named with List, including
 * deleteListById, each run their whole batch in one transaction, so a failure part way rolls back
 * the entire batch.
 */
package com.jalletia.phoster.db;

import com.jalletia.phoster.entity.PhosterEntity;
import com.jalletia.phoster.manager.GreenDaoManager;

import java.util.List;

public class PhosterDbTool {


    // 增加操作
    public static void add(PhosterEntity phosterEntity) {
        GreenDaoManager.getInstance().getSession().getPhosterEntityDao().insert(phosterEntity);
    }

    // 添加多条数据
    public static void addList(List<PhosterEntity> phosterEntities) {
        GreenDaoManager.getInstance().getSession().getPhosterEntityDao().insertInTx(phosterEntities);
    }

    // 删除操作
    public static void delete(PhosterEntity phosterEntity) {
        GreenDaoManager.getInstance().getSession().getPhosterEntityDao().delete(phosterEntity);
    }

    // 删除指定的数据
    public static void deleteList(List<PhosterEntity> phosterEntities) {
        GreenDaoManager.getInstance().getSession().getPhosterEntityDao().deleteInTx(phosterEntities);
    }

    //删除数据通过id
    public static void deleteById(long id) {
        GreenDaoManager.getInstance().getSession().getPhosterEntityDao().deleteByKey(id);
    }

    //删除多条指定数据
    public static void deleteListById(List<Long> idList) {
        GreenDaoManager.getInstance().getSession().getPhosterEntityDao().deleteByKeyInTx(idList);
    }

    // 删除table中所有的数据
    public static void deleteAll() {
        GreenDaoManager.getInstance().getSession().getPhosterEntityDao().deleteAll();
    }

    // 更新数据
    public static void update(PhosterEntity phosterEntity) {
        GreenDaoManager.getInstance().getSession().getPhosterEntityDao().update(phosterEntity);
    }

    // 更新数据
    public static void updateList(List<PhosterEntity> phosterEntities) {
        GreenDaoManager.getInstance().getSession().getPhosterEntityDao().updateInTx(phosterEntities);
    }

    //下面是查询的几种使用方法
    public static List<PhosterEntity> queryAll() {

       // Sorts by MODIFY_TIME descending, so the most recently modified rows come first.
       return GreenDaoManager.getInstance().getSession().getPhosterEntityDao().queryBuilder().orderDesc(PhosterEntityDao.Properties.ModifyTime).build().list();

    }

    public static List<PhosterEntity> queryByPage(int pageNum, int pageSize) {

        // Pages are numbered from 1: the offset is (pageNum - 1) * pageSize, so pageNum 3 with
        // pageSize 20 skips 40 rows and returns up to the next 20. It uses the same descending
        // MODIFY_TIME order as queryAll, so pages line up with that list.
        return GreenDaoManager.getInstance().getSession().getPhosterEntityDao().queryBuilder().orderDesc(PhosterEntityDao.Properties.ModifyTime).offset((pageNum - 1) * pageSize).limit(pageSize).build().list();

    }

    public static PhosterEntity queryById(long id) {

        // load looks the row up by its _id primary key and returns null when no row has that id.
        return GreenDaoManager.getInstance().getSession().getPhosterEntityDao().load(id);

    }

    public static long queryCount () {

        // The builder has no conditions, so this counts every row in the table.
        return GreenDaoManager.getInstance().getSession().getPhosterEntityDao().queryBuilder().count();

    }

}
