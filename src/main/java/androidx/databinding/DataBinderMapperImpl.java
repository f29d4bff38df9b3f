package androidx.databinding;

/**
 * The merged mapper DataBindingUtil asks: the app's mapper and, through its dependencies, the
 * libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelrinia.printer.DataBinderMapperImpl());
    }
}
