package com.zalleren.android.util

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import org.greenrobot.eventbus.EventBus
import java.util.TimeZone

/**
 * Writes and removes the flash sale reminders in the device calendar. The outcome is posted on
 * the EventBus as a [CalendarResultModel], which the flash sale page turns into a toast.
 */
object CalendarReminderUtils {

    enum class CalendarEvent { ADD, CANCEL }

    class CalendarResultModel(val event: CalendarEvent, val result: Boolean)

    // The flash page lets a reminder be set only when the sale starts more than three minutes
    // ahead; the calendar alerts that long before the start.
    private const val REMIND_MINUTES = 3

    /**
     * ADD puts an event from [start] to [end] (milliseconds) with an alert into the first calendar
     * of the device; CANCEL removes the event of that title and start. No calendar, or no
     * permission, gives a failed result.
     */
    fun addCalendarEvent(
        context: Context?,
        event: CalendarEvent,
        title: String,
        description: String?,
        start: Long,
        end: Long,
        productId: Int
    ) {
        val result = context?.let {
            try {
                when (event) {
                    CalendarEvent.ADD -> addEvent(it, title, description, start, end)
                    CalendarEvent.CANCEL -> deleteEvent(it, title, start)
                }
            } catch (e: SecurityException) {
                false
            }
        } ?: false
        EventBus.getDefault().post(CalendarResultModel(event, result))
    }

    private fun calendarId(context: Context): Long? =
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }

    private fun addEvent(context: Context, title: String, description: String?, start: Long, end: Long): Boolean {
        val calendarId = calendarId(context) ?: return false
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, end)
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: return false
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment?.toLongOrNull())
            put(CalendarContract.Reminders.MINUTES, REMIND_MINUTES)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        return context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null
    }

    private fun deleteEvent(context: Context, title: String, start: Long): Boolean =
        context.contentResolver.delete(
            CalendarContract.Events.CONTENT_URI,
            "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DTSTART} = ?",
            arrayOf(title, start.toString())
        ) > 0
}
