/*
 * Builds the root merged mapper with a single entry, the app package's DataBinderMapperImpl, which
 * is added in the constructor.
 */
package androidx.databinding;

/**
 * The root mapper DataBindingUtil instantiates; it chains the app's mapper, which brings in the
 * libraries' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralveza.bspt.DataBinderMapperImpl());
  }
}
