package app.course;

import io.realm.ObjectChangeSet;

//回调接口
public interface Callback<T>{
  //回调事件
  void accept(T data, ObjectChangeSet changeSet);
}
