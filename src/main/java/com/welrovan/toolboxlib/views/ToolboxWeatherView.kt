/*
 * Shows the current weather and six hourly slots in a toolbox widget, reading the saved weather
 * state through WidgetWeatherActivity. The constructor binds the six slots and calls onUpdated,
 * which reloads the stored condition and passes it to updateWeather. updateWeather either shows
 * the no-location state, or fills in the city, icon and temperatures. The hourly row comes from a
 * forecast when one is passed; otherwise it comes from per-hour estimates kept in hourlyTempCache.
 * That cache and the celsius flag persist between calls and are reset when the unit or city
 * changes.
 */
package com.welrovan.toolboxlib.views

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import bindings.ToolboxWeatherBinding
import com.model.s10.launcher.R
import com.weather.widget.HourlyWeather
import com.weather.widget.WeatherCondition
import com.weather.widget.WeatherForecast
import com.weather.widget.WeatherUpdateListener
import com.weather.widget.WidgetWeatherActivity
import java.util.Calendar
import util.MainHandler
import widgets.HourlyForecastItem

class ToolboxWeatherView : ToolboxWidgetView, WeatherUpdateListener {
    companion object {
        @JvmField
        val ZERO_VALUE = 0

        /**
         * Removes every 'C' and 'F' character anywhere in the string, not just a trailing unit. So
         * "25°C" becomes "25°" and "°F" becomes "°". An empty string is returned unchanged.
         */
        @JvmStatic
        fun stripUnit(temp: String): String {
            var temp = temp
            if (!TextUtils.isEmpty(temp)) {
                temp = temp.replace("C", "")
                temp = temp.replace("F", "")
            }
            return temp
        }
    }

    val binding: ToolboxWeatherBinding
    /**
     * Six slots in left-to-right order, each holding the time, icon and temperature views for one
     * hour.
     */
    val hourlyItems = ArrayList<HourlyForecastItem>()
    /**
     * Records the unit used the last time the view was filled; a change of unit clears
     * hourlyTempCache.
     */
    var celsius = false
    /**
     * Maps hour of day (0 to 23) to an estimated temperature. Only the path without a forecast
     * fills or reads it.
     */
    val hourlyTempCache = HashMap<Int, Int>()

    constructor(context: Context, attrs: AttributeSet?) :this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate<ToolboxWeatherBinding>(LayoutInflater.from(context),
            R.layout.toolbox_weather_ios14_widget_layout, this, true)
        this.measure(0, 0)
        val height: Int = this.measuredHeight
        // A tap anywhere on the widget opens WidgetWeatherActivity.
        setOnClickListener {
            context.startActivity(Intent(context, WidgetWeatherActivity::class.java))
        }
        binding.weatherBg.setBackgroundColor(resources.getColor(R.color.lib_toolbox_weather_bg_default))
        hourlyItems.add(HourlyForecastItem(binding.dailyHour1Tv, binding.dailyHour1Iv, binding.dailyHour1Temp))
        hourlyItems.add(HourlyForecastItem(binding.dailyHour2Tv, binding.dailyHour2Iv, binding.dailyHour2Temp))
        hourlyItems.add(HourlyForecastItem(binding.dailyHour3Tv, binding.dailyHour3Iv, binding.dailyHour3Temp))
        hourlyItems.add(HourlyForecastItem(binding.dailyHour4Tv, binding.dailyHour4Iv, binding.dailyHour4Temp))
        hourlyItems.add(HourlyForecastItem(binding.dailyHour5Tv, binding.dailyHour5Iv, binding.dailyHour5Temp))
        hourlyItems.add(HourlyForecastItem(binding.dailyHour6Tv, binding.dailyHour6Iv, binding.dailyHour6Temp))
        // Fills the views right away, so the widget shows either stored weather or the no-location
        // state as soon as it is built.
        onUpdated(null)
    }

    /**
     * The passed condition is ignored; the stored condition is loaded again from the weather
     * preferences. If one is found, the update is posted through MainHandler; otherwise the
     * no-location state is applied directly. From here forecast is always null, so the hourly row
     * always takes the estimate path.
     */
    override fun onUpdated(weather: WeatherCondition?) {
        var condition: WeatherCondition? = null
        condition = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPrefs(context), null)
        if (null != condition) {
            MainHandler.post { updateWeather(null, condition) }
            return
        }
        updateWeather(null, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun updateWeather(forecast: WeatherForecast?, condition: WeatherCondition?) {
        var resId: Int
        var resId2: Int
        if (null != condition) {
            val cal = Calendar.getInstance()
            // Hour labels start at the current hour of day and advance by one per slot, wrapping
            // from 23 to 0.
            var hour = cal[Calendar.HOUR_OF_DAY]
            binding.weatherBg.setBackgroundResource(R.drawable.lib_toolbox_weather_bg)
            binding.noLocationView.setVisibility(View.GONE)
            binding.weatherInfoGroup.setVisibility(View.VISIBLE)
            binding.forecastGroup.setVisibility(View.VISIBLE)
            binding.weatherIcon.setVisibility(View.VISIBLE)
            // Reads "unit" with "F" as the default; only the exact value "C" selects Celsius.
            val temperatureUnit: String =
                if (WidgetWeatherActivity.getWeatherPrefs(context).getString("unit", "F") == "C") "°C" else "°F"
            // After stripping this is always "°", which is appended to every hourly temperature.
            val strippedTemperatureUnit: String = stripUnit(temperatureUnit)
            // A unit switch discards cached estimates, since they were worked out for the other
            // unit.
            if (temperatureUnit == "°C") {
                if (!celsius) {
                    hourlyTempCache.clear()
                    celsius = true
                }
            } else if (celsius) {
                hourlyTempCache.clear()
                celsius = false
            }
            // A different city also discards the cache, so estimates from the previous location
            // are not reused.
            if (binding.locationTv.getText() != condition.city) {
                hourlyTempCache.clear()
            }
            binding.locationTv.setText(condition.city)
            // If weatherIconRes throws, the unknown-weather icon is shown instead.
            runCatching {
                binding.weatherIcon.setImageResource(condition.weatherIconRes())
            }.onFailure {
                binding.weatherIcon.setImageResource(R.drawable.weather_unknow)
            }
            binding.tempTv.setText(stripUnit(condition.temperature))
            binding.tempRangeTv.setText(
                stripUnit(condition.hightT)
                        + "/" + stripUnit(condition.lowT)
            )
            if (null != binding.weatherDescTv) {
                binding.weatherDescTv.setText(condition.description)
            }
            // Current time in seconds, for comparison with HourlyWeather.time.
            val now: Long = System.currentTimeMillis() / 1000
            if (null != forecast) {
                // Scans for the first entry later than now, then fills consecutive entries from
                // it. If the list runs out, the remaining slots keep what they showed before. If
                // no entry lies in the future, nothing is changed. Time labels come from the hour
                // counter, not from each entry's own time.
                var looha = 0
                val size: Int = forecast.hourlyList.size
                while (looha < size) {
                    // Fill the items from the first hour that is still ahead
                    if (now < (forecast.hourlyList.get(looha) as HourlyWeather).time) {
                        for (index in 0 until hourlyItems.size) {
                            if (looha + index >= forecast.hourlyList.size) {
                                return
                            }
                            val h = (forecast.hourlyList.get(looha + index) as HourlyWeather)
                            val item = hourlyItems.get(index)
                            item.tempTv.setText(
                                (if (celsius) WidgetWeatherActivity.toCelsius(h.temperature) else h.temperature) + strippedTemperatureUnit
                            )
                            resId = h.hourIconRes()
                            // A value of -1 means the hour has no icon of its own, so the
                            // condition's icon is used instead.
                            if (resId == -1) resId = condition.weatherIconRes()
                            item.iconIv.setImageResource(resId)
                            item.timeTv.setText(hour.toString() + ":00")
                            ++hour
                            if (hour == 24) hour = 0
                        }
                        return
                    }
                    ++looha
                }
                return
            }
            // No hourly forecast: estimate each hour from the day's low and high
            var lowerTemperature = 0
            var higherTemperature: Int
            // If parsing the low fails, both values stay 0. If only the high fails, the parsed low
            // is kept and the high becomes 0. Only "°C" and "°F" suffixes and surrounding
            // whitespace or control characters are removed before parsing.
            try {
                val lowerTemperaturestr = condition.lowT.replace("°C", "").replace("°F", "")
                lowerTemperature = lowerTemperaturestr.trim({ it <= ' ' }).toInt()
                val higherTemperaturestr = condition.hightT.replace("°C", "").replace("°F", "").trim({ it <= ' ' })
                higherTemperature = higherTemperaturestr.toInt()
            } catch (e: Exception) {
                higherTemperature = 0
            }
            val looit = hourlyItems.iterator()
            while (looit.hasNext()) {
                val item = looit.next()
                // hour is already within 0 to 23 here, so gap equals hour.
                val gap = hour % 24
                var temperature: Int? = hourlyTempCache.get(gap)
                // A miss rebuilds every estimate. Hours 14/15 and 0/1/23 are stored only when the
                // current slot falls in that group. A later slot reaching one of those hours
                // therefore misses again and triggers another rebuild. After any rebuild the
                // current hour is present, so the !! below holds.
                if (null == temperature) {
                    val diff = higherTemperature - lowerTemperature

                    // 14:00 and 15:00 take the high
                    if (gap == 14 || gap == 15) {
                        hourlyTempCache.put(14, higherTemperature)
                        hourlyTempCache.put(15, higherTemperature)
                    }

                    // 23:00, 00:00 and 01:00 take the low
                    if (gap == 0 || gap == 1 || gap == 23) {
                        hourlyTempCache.put(0, lowerTemperature)
                        hourlyTempCache.put(1, lowerTemperature)
                        hourlyTempCache.put(23, lowerTemperature)
                    }

                    // Rise in 13 steps from the low, fall in 7 steps from the high
                    val fdiv2 = diff.toFloat() / 13
                    val fdiv = diff.toFloat() / 7
                    hourlyTempCache.put(
                        2, Math.ceil((lowerTemperature + fdiv2 * 1).toDouble()).toInt())
                    hourlyTempCache.put(
                        3, Math.ceil((lowerTemperature + fdiv2 * 2).toDouble()).toInt())
                    hourlyTempCache.put(
                        4, Math.ceil((lowerTemperature + fdiv2 * 3).toDouble()).toInt())
                    hourlyTempCache.put(
                        5, Math.ceil((lowerTemperature + fdiv2 * 4).toDouble()).toInt())
                    hourlyTempCache.put(
                        6, Math.ceil((lowerTemperature + fdiv2 * 5).toDouble()).toInt())
                    hourlyTempCache.put(
                        7, Math.ceil((lowerTemperature + fdiv2 * 6).toDouble()).toInt())
                    hourlyTempCache.put(
                        8, Math.ceil((lowerTemperature + fdiv2 * 8).toDouble()).toInt())
                    hourlyTempCache.put(
                        9, Math.ceil((lowerTemperature + fdiv2 * 9).toDouble()).toInt())
                    hourlyTempCache.put(
                        10,
                        Math.floor((lowerTemperature + fdiv2 * 10).toDouble()).toInt()
                    )
                    hourlyTempCache.put(
                        11,
                        Math.floor((lowerTemperature + fdiv2 * 11).toDouble()).toInt()
                    )
                    hourlyTempCache.put(
                        12,
                        Math.floor((lowerTemperature + fdiv2 * 12).toDouble()).toInt()
                    )
                    // Hour 13 is capped at the high and hour 22 is held at or above the low, so
                    // float rounding cannot push either past the day's range.
                    hourlyTempCache.put(
                        13, Math.min(
                            higherTemperature.toDouble(),
                            Math.floor((lowerTemperature + fdiv2 * 13).toDouble())
                        ).toInt())

                    hourlyTempCache.put(
                        16, Math.floor((higherTemperature - fdiv * 1).toDouble()).toInt())
                    hourlyTempCache.put(
                        17, Math.floor((higherTemperature - fdiv * 2).toDouble()).toInt())
                    hourlyTempCache.put(
                        18, Math.floor((higherTemperature - fdiv * 3).toDouble()).toInt())
                    hourlyTempCache.put(
                        19, Math.ceil((higherTemperature - fdiv * 4).toDouble()).toInt())
                    hourlyTempCache.put(
                        20, Math.ceil((higherTemperature - fdiv * 5).toDouble()).toInt())
                    hourlyTempCache.put(
                        21, Math.ceil((higherTemperature - fdiv * 6).toDouble()).toInt())
                    hourlyTempCache.put(
                        22, Math.max(
                            lowerTemperature.toDouble(),
                            Math.ceil((higherTemperature - fdiv * 7).toDouble())
                        ).toInt())
                    temperature = hourlyTempCache.get(hour)
                }
                val str = temperature!!.toString() + strippedTemperatureUnit
                item.tempTv.setText(str)
                // In the estimate path every slot shows the condition's icon.
                resId2 = condition.weatherIconRes()
                item.iconIv.setImageResource(resId2)
                // Labels have no zero padding, so nine o'clock shows as "9:00".
                item.timeTv.setText(hour.toString() + ":00")
                ++hour
                if (hour == 24) hour = 0
            }
        } else {
            // No stored condition: all texts and the six slots are blanked, noLocationView is
            // shown and the icon is hidden. weatherInfoGroup and forecastGroup keep their current
            // visibility.
            binding.locationTv.setText(getResources().getString(R.string.click_to_set_location))
            binding.tempTv.setText("")
            binding.tempRangeTv.setText("")
            if (null != binding.weatherDescTv) {
                binding.weatherDescTv.setText("")
            }
            val looit = hourlyItems.iterator()
            while (looit.hasNext()) {
                val item = looit.next()
                item.timeTv.setText("")
                item.iconIv.setImageDrawable(null)
                item.tempTv.setText("")
            }
            binding.noLocationView.setVisibility(View.VISIBLE)
            binding.weatherIcon.setVisibility(View.GONE)
        }
    }
}
