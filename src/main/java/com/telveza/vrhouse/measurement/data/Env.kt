package com.telveza.vrhouse.measurement.data

/**
 * The server environments; the env name is kept in SharedPreferences under KFConstants.Env and
 * web_api, when set, overrides the environment's own address.
 */
sealed class Env(val name: String, val webApi: String)

object DevEnv : Env("Dev", "https://userapi-master-test.company.example")

object TestEnv : Env("Test", "https://userapi-master-test.company.example")

object PreEnv : Env("Pre", "https://userapi-master-ppe.company.example")

object ProEnv : Env("Pro", "https://userapi-master.company.example")
