/*
 * Two request parameter sets share one map: Create seeds name, category, type and tidy flag, and
 * Update seeds only pg_id. The private base constructor limits subclasses to these nested classes.
 * copy() clones either one into an independent instance of the same kind.
 */
package com.fentenor.pupu.model.param;

import java.util.Map;

/**
 * 数据模型，创建/更新书籍的请求模型
 */
public abstract class PackageEditParam extends BaseAPIParam {

    public static final String PG_CAT = "category";

    public static final String PG_TYPE = "type";

    public static final String PG_TIDY_FLAG = "tidy_flag";

    public static final String PG_NAME = "name";

    public static final String PG_TEXT = "text";

    public static final String PG_COVER = "cover";

    public static final String PG_ID = "pg_id";

    public static final String PG_STATUS = "status";

    public static final String PG_ALIGN = "text_align";


    public static class Create extends PackageEditParam {

        /**
         * Starts empty so copy can refill the map without seeded keys already present.
         */
        private Create() {
        }

        @Override
        PackageEditParam newEmpty() {
            return new Create();
        }

        public Create(String title, int category, int type, int tidyFlag) {
            mMap.put(PG_NAME, title);
            mMap.put(PG_CAT, String.valueOf(category));
            mMap.put(PG_TYPE, String.valueOf(type));
            mMap.put(PG_TIDY_FLAG, String.valueOf(tidyFlag));
        }

        @Override
        public final boolean isCreate() {
            return true;
        }
    }

    public static class Update extends PackageEditParam {
        private Update() {
        }

        @Override
        PackageEditParam newEmpty() {
            return new Update();
        }

        public Update(long pgId) {
            mMap.put(PG_ID, String.valueOf(pgId));
        }

        @Override
        public final boolean isCreate() {
            return false;
        }
    }

    public abstract boolean isCreate();

    abstract PackageEditParam newEmpty();

    private PackageEditParam() {}

    /**
     * newEmpty supplies a blank instance of the same subclass, then each entry is copied in
     * insertion order into that instance's own map. Keys and values are immutable Strings, so
     * later edits to either map leave the other alone. Copying Update(5) gives an Update holding
     * pg_id=5.
     */
    public final PackageEditParam copy() {
        PackageEditParam newParam = newEmpty();
        for (Map.Entry<String, String> entry : mMap.entrySet()) {
            newParam.mMap.put(entry.getKey(), entry.getValue());
        }
        return newParam;
    }
}
