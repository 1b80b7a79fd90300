package com.brarevan.sdk.android.status

/**
 * [MonoStatus] เก็บค่าสถานะของ SDK
 *
 */
enum class MonoStatus {
    /**
     * ได้ข้อมูลลงทะเบียน แต่ค่าว่างเปล่า
     */
    SIGN_IN_RESPONSE_EMPTY,
    /**
     * ไม่มีสัญญาณเน็ต
     */
    NO_INTERNET_CONNECTION,
    /**
     * แสดงหน้าเว็บลงทะเบียนไม่ได้
     */
    LOAD_PAGE_SIGN_IN_FAIL,
    /**
     * ยกเลิก ฟอร์มการลงทะเบียน
     */
    SIGN_IN_CANCEL,
    /**
     * รูปแบบข้อมูลไม่ถูกต้อง
     */
    UNKNOWN_RESPONSE_DATA_FORMAT,
    /**
     * ไม่ได้ register ใน application
     */
    NO_SESSION_SIGN_IN,
    /**
     * ไม่สามารถเรียก api ได้
     */
    REQUEST_API_ERROR,
    /**
     * Session หมดอายุ
     */
    SESSION_TIMEOUT,
    /**
     * ยืนยันตัวตนไม่ผ่าน
     */
    CLIENT_AUTHENTICATION_FAILED,
    /**
     * ตรวจสอบสิทธิ์การใช้งานผิดพลาด
     */
    VERIFY_CLIENT_FAILED
}
