package com.telveza.vrhouse.propertydatamodel

import com.google.gson.reflect.TypeToken
import com.telveza.vrhouse.propertydatamodel.param.TaskDataBean

/**
 * TaskDataBean 解析json用的type
 */
class TaskListTypeToken : TypeToken<ArrayList<TaskDataBean>>()
