/*
 * The merged mapper answers layout lookups by asking each mapper added to it; this constructor
 * adds exactly one.
 */
package androidx.databinding;

/**
 * The entry mapper DataBindingUtil loads. It adds this app's mapper, which brings in the library
 * mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zallario.file.converter.DataBinderMapperImpl());
  }
}
