// Stand-in for androidx.databinding.DataBinderMapperImpl, the class the data-binding processor
// generates into the app: it merges the app's mapper (com.fentenor.pupu.DataBinderMapperImpl) and
// the mappers it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fentenor.pupu.DataBinderMapperImpl());
    }
}
