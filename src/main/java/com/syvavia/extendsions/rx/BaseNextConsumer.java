package com.syvavia.extendsions.rx;

import io.reactivex.functions.Consumer;

public class BaseNextConsumer implements Consumer<Object> {

  @Override
  public void accept(Object o) {
  }
}
