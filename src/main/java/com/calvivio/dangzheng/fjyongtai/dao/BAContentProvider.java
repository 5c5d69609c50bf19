package com.calvivio.dangzheng.fjyongtai.dao;

import com.calvivio.dangzheng.dao.DZContentProvider;

/**
 * 清单中注册的 provider，与 DZContentProvider 共用资源表
 */
public class BAContentProvider extends DZContentProvider {
}
