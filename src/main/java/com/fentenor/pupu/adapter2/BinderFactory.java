/*
 * Maps a model to a binder; findBinder treats a null result as no match.
 */
package com.fentenor.pupu.adapter2;

public interface BinderFactory<Model> {

  ViewBinder<Model> create(Model model);

  BinderFactory<Model> wrap();
}
