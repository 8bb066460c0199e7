package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Contains information about the device itself, such as the user's language settings or the currently chosen
 * network operator.
 */
public final class DeviceInfo extends
        com.google.protobuf.GeneratedMessageLite<
                DeviceInfo, DeviceInfo.DeviceInfoBuilder> implements
        LiteMessageOwner {
    private int bitField0_;
    private int platformSpecificCase_ = 0;
    private Object platformSpecific_;

    public static final class DeviceInfoBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    DeviceInfo, DeviceInfoBuilder>
            implements LiteMessageOwner {
        public DeviceInfoBuilder() {
            super(DeviceInfo.getDefaultInstance());
        }

        public DeviceInfoBuilder(AccessMarker marker) {
            this();
        }



        /**
         * Sets the language preference.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setLanguage(String value) {
            copyOnWrite();
            applyLanguage(instance, value);
            return this;
        }


        /**
         * Sets the network operator code.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setNetworkOperator(String value) {
            copyOnWrite();
            applyNetworkOperator(instance, value);
            return this;
        }


        /**
         * Sets the network operator name.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setNetworkOperatorName(String value) {
            copyOnWrite();
            applyNetworkOperatorName(instance, value);
            return this;
        }


        /**
         * Sets the free disk space available on the device.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setFreeDiskSpace(long value) {
            copyOnWrite();
            applyFreeDiskSpace(instance, value);
            return this;
        }


        /**
         * Sets the free RAM available on the device.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setFreeRamMemory(long value) {
            copyOnWrite();
            applyFreeRamMemory(instance, value);
            return this;
        }


        /**
         * Sets whether the device currently has a wired headset connected.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setWiredHeadset(boolean value) {
            copyOnWrite();
            applyWiredHeadset(instance, value);
            return this;
        }


        /**
         * Sets the time zone.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setTimeZone(String value) {
            copyOnWrite();
            applyTimeZone(instance, value);
            return this;
        }


        /**
         * Sets the current time zone offset.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setTimeZoneOffset(long value) {
            copyOnWrite();
            applyTimeZoneOffset(instance, value);
            return this;
        }


        /**
         * Sets whether limited tracking is enabled.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setLimitedTracking(boolean value) {
            copyOnWrite();
            applyLimitedTracking(instance, value);
            return this;
        }


        /**
         * Sets whether limited open ad tracking is enabled.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setLimitedOpenAdTracking(boolean value) {
            copyOnWrite();
            applyLimitedOpenAdTracking(instance, value);
            return this;
        }


        /**
         * Android specific information about the device.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setAndroid(DeviceInfo.AndroidInfo value) {
            copyOnWrite();
            applyAndroid(instance, value);
            return this;
        }


        /**
         * Sets the current battery level.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setBatteryLevel(double value) {
            copyOnWrite();
            applyBatteryLevel(instance, value);
            return this;
        }


        /**
         * Sets the battery status.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setBatteryStatus(int value) {
            copyOnWrite();
            applyBatteryStatus(instance, value);
            return this;
        }


        /**
         * Sets the current connection type.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setConnectionType(ConnectionType value) {
            copyOnWrite();
            applyConnectionType(instance, value);
            return this;
        }


        /**
         * Sets whether the app is active.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setAppActive(boolean value) {
            copyOnWrite();
            applyAppActive(instance, value);
            return this;
        }


        /**
         * Sets whether low power mode is currently on.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setLowPowerMode(boolean value) {
            copyOnWrite();
            applyLowPowerMode(instance, value);
            return this;
        }


        /**
         * Sets the width of the device screen.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setScreenWidth(int value) {
            copyOnWrite();
            applyScreenWidth(instance, value);
            return this;
        }


        /**
         * Sets the height of the device screen.
         *
         * @param value The value to set
         *
         * @return The builder, for chaining.
         */
        public DeviceInfoBuilder setScreenHeight(int value) {
            copyOnWrite();
            applyScreenHeight(instance, value);
            return this;
        }


        /**
         * Adds all given accelerometer samples.
         *
         * @param values The values to add
         *
         * @return The builder, for chaining.
         */
        public DeviceInfo.DeviceInfoBuilder addAllAccelerometerSamples(Iterable<? extends PositionMessage> values) {
            copyOnWrite();
            applyAccelerometerSamples(instance, values);
            return this;
        }


        /**
         * Returns an unmodifiable view of the current "accelerometer_samples".
         *
         * @return An unmodifiable view of the current "accelerometer_samples"
         */
        public List<PositionMessage> getAccelerometerSamplesList() {
            return Collections.unmodifiableList(
                    ((DeviceInfo) instance)
                            .getAccelerometerSamplesList());
        }
    }



    /**
     * Sets the language preference.
     *
     */
    public final void setLanguage(String value) {
        value.getClass();
        bitField0_ |= 1;
        language_ = value;
    }

    /**
     * Sets the network operator code.
     *
     */
    public final void setNetworkOperator(String value) {
        value.getClass();
        bitField0_ |= 2;
        networkOperator_ = value;
    }

    /**
     * Sets the network operator name.
     *
     */
    public final void setNetworkOperatorName(String value) {
        value.getClass();
        bitField0_ |= 4;
        networkOperatorName_ = value;
    }

    /**
     * Sets the free disk space available on the device.
     *
     */
    public final void setFreeDiskSpace(long value) {
        bitField0_ |= 8;
        freeDiskSpace_ = value;
    }

    /**
     * Sets the free RAM available on the device.
     *
     */
    public final void setFreeRamMemory(long value) {
        bitField0_ |= 16;
        freeRamMemory_ = value;
    }

    /**
     * Sets whether the device currently has a wired headset connected.
     *
     */
    public final void setWiredHeadset(boolean value) {
        bitField0_ |= 32;
        wiredHeadset_ = value;
    }

    /**
     * Sets the time zone.
     *
     */
    public final void setTimeZone(String value) {
        value.getClass();
        bitField0_ |= 64;
        timeZone_ = value;
    }

    /**
     * Sets the current time zone offset.
     *
     */
    public final void setTimeZoneOffset(long value) {
        bitField0_ |= 128;
        timeZoneOffset_ = value;
    }

    /**
     * Sets whether limited tracking is enabled.
     *
     */
    public final void setLimitedTracking(boolean value) {
        bitField0_ |= 256;
        limitedTracking_ = value;
    }

    /**
     * Sets whether limited open ad tracking is enabled.
     *
     */
    public final void setLimitedOpenAdTracking(boolean value) {
        bitField0_ |= 512;
        limitedOpenAdTracking_ = value;
    }

    /**
     * Android specific information about the device.
     */
    public final void setAndroid(DeviceInfo.AndroidInfo value) {
        value.getClass();
        platformSpecific_ = value;
        platformSpecificCase_ = 12;
    }

    /**
     * Sets the current battery level.
     *
     */
    public final void setBatteryLevel(double value) {
        bitField0_ |= 1024;
        batteryLevel_ = value;
    }

    /**
     * Sets the battery status.
     *
     */
    public final void setBatteryStatus(int value) {
        bitField0_ |= 2048;
        batteryStatus_ = value;
    }

    /**
     * Sets the current connection type.
     *
     */
    public final void setConnectionType(ConnectionType value) {
        connectionType_ = value.getNumber();
        bitField0_ |= 4096;
    }

    /**
     * Sets whether the app is active.
     *
     */
    public final void setAppActive(boolean value) {
        bitField0_ |= 8192;
        appActive_ = value;
    }

    /**
     * Sets whether low power mode is currently on.
     *
     */
    public final void setLowPowerMode(boolean value) {
        bitField0_ |= 16384;
        lowPowerMode_ = value;
    }

    /**
     * Sets the width of the device screen.
     *
     */
    public final void setScreenWidth(int value) {
        bitField0_ |= 65536;
        screenWidth_ = value;
    }

    /**
     * Sets the height of the device screen.
     *
     */
    public final void setScreenHeight(int value) {
        bitField0_ |= 131072;
        screenHeight_ = value;
    }

    /**
     * Replaces the sample list with a mutable copy if it cannot be modified.
     */
    public final void ensureAccelerometerSamplesMutable() {
        com.google.protobuf.Internal.ProtobufList<PositionMessage> tmp = accelerometerSamples_;
        if (!tmp.isModifiable()) {
            accelerometerSamples_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Adds all given accelerometer samples.
     *
     */
    public final void addAllAccelerometerSamples(
            Iterable<? extends PositionMessage> values) {
        ensureAccelerometerSamplesMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, accelerometerSamples_);
    }

    /**
     * Returns the current "accelerometer_samples".
     *
     * @return The current "accelerometer_samples"
     */
    public List<PositionMessage> getAccelerometerSamplesList() {
        return accelerometerSamples_;
    }

    public static final int LANGUAGE_FIELD_NUMBER = 1;
    public static final int NETWORK_OPERATOR_FIELD_NUMBER = 2;
    public static final int NETWORK_OPERATOR_NAME_FIELD_NUMBER = 3;
    public static final int FREE_DISK_SPACE_FIELD_NUMBER = 5;
    public static final int FREE_RAM_MEMORY_FIELD_NUMBER = 6;
    public static final int WIRED_HEADSET_FIELD_NUMBER = 7;
    public static final int TIME_ZONE_FIELD_NUMBER = 8;
    public static final int TIME_ZONE_OFFSET_FIELD_NUMBER = 9;
    public static final int LIMITED_TRACKING_FIELD_NUMBER = 10;
    public static final int LIMITED_OPEN_AD_TRACKING_FIELD_NUMBER = 11;
    public static final int ANDROID_FIELD_NUMBER = 12;
    public static final int IOS_FIELD_NUMBER = 13;
    public static final int BATTERY_LEVEL_FIELD_NUMBER = 14;
    public static final int BATTERY_STATUS_FIELD_NUMBER = 15;
    public static final int CONNECTION_TYPE_FIELD_NUMBER = 16;
    public static final int APP_ACTIVE_FIELD_NUMBER = 17;
    public static final int LOW_POWER_MODE_FIELD_NUMBER = 18;
    public static final int USER_ID_FIELD_NUMBER = 19;
    public static final int SCREEN_WIDTH_FIELD_NUMBER = 20;
    public static final int SCREEN_HEIGHT_FIELD_NUMBER = 21;
    public static final int ACCELEROMETER_SAMPLES_FIELD_NUMBER = 22;
    public static final int WEB_FIELD_NUMBER = 23;
    private String language_ = "";
    private String networkOperator_ = "";
    private String networkOperatorName_ = "";
    private long freeDiskSpace_;
    private long freeRamMemory_;
    private boolean wiredHeadset_;
    private String timeZone_ = "";
    private long timeZoneOffset_;
    private boolean limitedTracking_;
    private boolean limitedOpenAdTracking_;
    private double batteryLevel_;
    private int batteryStatus_;
    private int connectionType_;
    private boolean appActive_;
    private boolean lowPowerMode_;
    private String userId_ = "";
    private int screenWidth_;
    private int screenHeight_;
    private com.google.protobuf.Internal.ProtobufList<PositionMessage> accelerometerSamples_ =
            com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    private static final DeviceInfo DEFAULT_INSTANCE;
    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceInfo();
            }
            case NEW_BUILDER: {
                return new DeviceInfo.DeviceInfoBuilder(null);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "platformSpecific_",
                        "platformSpecificCase_",
                        "bitField0_",
                        "language_",
                        "networkOperator_",
                        "networkOperatorName_",
                        "freeDiskSpace_",
                        "freeRamMemory_",
                        "wiredHeadset_",
                        "timeZone_",
                        "timeZoneOffset_",
                        "limitedTracking_",
                        "limitedOpenAdTracking_",
                        DeviceInfo.AndroidInfo.class,
                        DeviceInfo.IosInfo.class,
                        "batteryLevel_",
                        "batteryStatus_",
                        "connectionType_",
                        "appActive_",
                        "lowPowerMode_",
                        "userId_",
                        "screenWidth_",
                        "screenHeight_",
                        "accelerometerSamples_",
                        PositionMessage.class,
                        DeviceInfo.BrowserHints.class,
                };
                String info = "";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                MessageParser<DeviceInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                Checks.unreachable();
                break;
            }
        }
        return null;
    }


    /**
     * Builder
     */
    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder)
                DEFAULT_INSTANCE.createBuilder();
    }

    public static void applyNetworkOperatorName(DeviceInfo message, String value) {
        message.setNetworkOperatorName(value);
    }

    public static void applyFreeDiskSpace(DeviceInfo message, long value) {
        message.setFreeDiskSpace(value);
    }

    public static void applyFreeRamMemory(DeviceInfo message, long value) {
        message.setFreeRamMemory(value);
    }

    public static void applyWiredHeadset(DeviceInfo message, boolean value) {
        message.setWiredHeadset(value);
    }

    public static void applyTimeZone(DeviceInfo message, String value) {
        message.setTimeZone(value);
    }

    public static void applyTimeZoneOffset(DeviceInfo message, long value) {
        message.setTimeZoneOffset(value);
    }

    public static void applyLimitedTracking(DeviceInfo message, boolean value) {
        message.setLimitedTracking(value);
    }

    public static void applyLimitedOpenAdTracking(DeviceInfo message, boolean value) {
        message.setLimitedOpenAdTracking(value);
    }

    public static void applyBatteryLevel(DeviceInfo message, double value) {
        message.setBatteryLevel(value);
    }

    public static void applyBatteryStatus(DeviceInfo message, int value) {
        message.setBatteryStatus(value);
    }

    public static void applyConnectionType(DeviceInfo message, ConnectionType value) {
        message.setConnectionType(value);
    }

    public static void applyAppActive(DeviceInfo message, boolean value) {
        message.setAppActive(value);
    }

    public static void applyLowPowerMode(DeviceInfo message, boolean value) {
        message.setLowPowerMode(value);
    }

    public static void applyScreenWidth(DeviceInfo message, int value) {
        message.setScreenWidth(value);
    }

    public static void applyScreenHeight(DeviceInfo message, int value) {
        message.setScreenHeight(value);
    }

    public static void applyAccelerometerSamples(DeviceInfo message, Iterable<? extends PositionMessage> values) {
        message.addAllAccelerometerSamples(values);
    }

    public static void applyAndroid(DeviceInfo message, DeviceInfo.AndroidInfo value) {
        message.setAndroid(value);
    }

    public static void applyLanguage(DeviceInfo message, String value) {
        message.setLanguage(value);
    }

    public static void applyNetworkOperator(DeviceInfo message, String value) {
        message.setNetworkOperator(value);
    }

    static {
        DeviceInfo defaultInstance = new DeviceInfo();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DeviceInfo.class, defaultInstance);
    }

    private static volatile MessageParser<DeviceInfo> PARSER;


    public static final class AndroidInfo extends
            com.google.protobuf.GeneratedMessageLite<
                    AndroidInfo, AndroidInfo.AndroidInfoBuilder> implements
            LiteMessageOwner {
        private int bitField0_;
        public static final class AndroidInfoBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        AndroidInfo, AndroidInfoBuilder>
                implements LiteMessageOwner {
            public AndroidInfoBuilder() {
                super(AndroidInfo.getDefaultInstance());
            }

            public AndroidInfoBuilder(AccessMarker marker) {
                this();
            }



            /**
             * Sets whether the device is currently connected to a network.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setNetworkConnected(boolean value) {
                copyOnWrite();
                applyNetworkConnected(instance, value);
                return this;
            }


            /**
             * Sets the network type of the active network.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setNetworkType(int value) {
                copyOnWrite();
                applyNetworkType(instance, value);
                return this;
            }


            /**
             * Sets whether the active network is metered.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setNetworkMetered(boolean value) {
                copyOnWrite();
                applyNetworkMetered(instance, value);
                return this;
            }


            /**
             * Sets the telephony manager network type.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setTelephonyManagerNetworkType(int value) {
                copyOnWrite();
                applyTelephonyManagerNetworkType(instance, value);
                return this;
            }


            /**
             * Sets whether ADB is enabled for the device.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setAdbEnabled(boolean value) {
                copyOnWrite();
                applyAdbEnabled(instance, value);
                return this;
            }


            /**
             * Sets whether USB is connected.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setUsbConnected(boolean value) {
                copyOnWrite();
                applyUsbConnected(instance, value);
                return this;
            }


            /**
             * Sets the current volume level.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setVolume(double value) {
                copyOnWrite();
                applyVolume(instance, value);
                return this;
            }


            /**
             * Sets the maximum volume level.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setMaxVolume(double value) {
                copyOnWrite();
                applyMaxVolume(instance, value);
                return this;
            }


            /**
             * Sets the device up time.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setDeviceUpTime(long value) {
                copyOnWrite();
                applyDeviceUpTime(instance, value);
                return this;
            }


            /**
             * Sets the device elapsed realtime.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setDeviceElapsedRealtime(long value) {
                copyOnWrite();
                applyDeviceElapsedRealtime(instance, value);
                return this;
            }


            /**
             * Sets whether airplane mode is enabled.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setAirplaneMode(boolean value) {
                copyOnWrite();
                applyAirplaneMode(instance, value);
                return this;
            }


            /**
             * Sets whether the stay on while plugged in option is enabled.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setStayOnWhilePluggedIn(boolean value) {
                copyOnWrite();
                applyStayOnWhilePluggedIn(instance, value);
                return this;
            }


            /**
             * Sets whether an SD card is present.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setSdCardPresent(boolean value) {
                copyOnWrite();
                applySdCardPresent(instance, value);
                return this;
            }


            /**
             * Sets the transports available on the device.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setNetworkCapabilityTransports(TransportList value) {
                copyOnWrite();
                applyNetworkCapabilityTransports(instance, value);
                return this;
            }


            /**
             * Sets the charging type.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setChargingType(int value) {
                copyOnWrite();
                applyChargingType(instance, value);
                return this;
            }


            /**
             * Sets the free space available on the device internal storage.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setFreeDiskSpaceInternal(long value) {
                copyOnWrite();
                applyFreeDiskSpaceInternal(instance, value);
                return this;
            }


            /**
             * Sets the current screen brightness.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setScreenBrightness(double value) {
                copyOnWrite();
                applyScreenBrightness(instance, value);
                return this;
            }



            /**
             * Sets the free memory in the Java Virtual Machine.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setJvmFreeMemory(long value) {
                copyOnWrite();
                applyJvmFreeMemory(instance, value);
                return this;
            }


            /**
             * Sets the total amount of memory in the Java Virtual Machine.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setJvmTotalMemory(long value) {
                copyOnWrite();
                applyJvmTotalMemory(instance, value);
                return this;
            }


            /**
             * Sets the font scale.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setFontScale(float value) {
                copyOnWrite();
                applyFontScale(instance, value);
                return this;
            }


            /**
             * Sets the animator scale.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setAnimatorScale(float value) {
                copyOnWrite();
                applyAnimatorScale(instance, value);
                return this;
            }


            /**
             * Sets the accessibility display daltonizer setting.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setAccessibilityDisplayDaltonizer(int value) {
                copyOnWrite();
                applyAccessibilityDisplayDaltonizer(instance, value);
                return this;
            }


            /**
             * Color inversion setting.
             *
             * @param value The value to set
             *
             * @return The builder, for chaining.
             */
            public AndroidInfoBuilder setDisplayInversionEnabled(boolean value) {
                copyOnWrite();
                applyDisplayInversionEnabled(instance, value);
                return this;
            }
        }

        /**
         * Builder
         */
        public static AndroidInfoBuilder newBuilder() {
            return (AndroidInfoBuilder)
                    DEFAULT_INSTANCE.createBuilder();
        }

        public static void applyNetworkMetered(AndroidInfo message, boolean value) {
            message.setNetworkMetered(value);
        }

        public static void applyTelephonyManagerNetworkType(AndroidInfo message, int value) {
            message.setTelephonyManagerNetworkType(value);
        }

        public static void applyAdbEnabled(AndroidInfo message, boolean value) {
            message.setAdbEnabled(value);
        }

        public static void applyUsbConnected(AndroidInfo message, boolean value) {
            message.setUsbConnected(value);
        }

        public static void applyVolume(AndroidInfo message, double value) {
            message.setVolume(value);
        }

        public static void applyMaxVolume(AndroidInfo message, double value) {
            message.setMaxVolume(value);
        }

        public static void applyDeviceUpTime(AndroidInfo message, long value) {
            message.setDeviceUpTime(value);
        }

        public static void applyDeviceElapsedRealtime(AndroidInfo message, long value) {
            message.setDeviceElapsedRealtime(value);
        }

        public static void applyAirplaneMode(AndroidInfo message, boolean value) {
            message.setAirplaneMode(value);
        }

        public static void applyStayOnWhilePluggedIn(AndroidInfo message, boolean value) {
            message.setStayOnWhilePluggedIn(value);
        }

        public static void applySdCardPresent(AndroidInfo message, boolean value) {
            message.setSdCardPresent(value);
        }

        public static void applyNetworkCapabilityTransports(AndroidInfo message, TransportList value) {
            message.setNetworkCapabilityTransports(value);
        }

        public static void applyChargingType(AndroidInfo message, int value) {
            message.setChargingType(value);
        }

        public static void applyFreeDiskSpaceInternal(AndroidInfo message, long value) {
            message.setFreeDiskSpaceInternal(value);
        }

        public static void applyScreenBrightness(AndroidInfo message, double value) {
            message.setScreenBrightness(value);
        }

        public static void applyJvmFreeMemory(AndroidInfo message, long value) {
            message.setJvmFreeMemory(value);
        }

        public static void applyJvmTotalMemory(AndroidInfo message, long value) {
            message.setJvmTotalMemory(value);
        }

        public static void applyFontScale(AndroidInfo message, float value) {
            message.setFontScale(value);
        }

        public static void applyAnimatorScale(AndroidInfo message, float value) {
            message.setAnimatorScale(value);
        }

        public static void applyAccessibilityDisplayDaltonizer(AndroidInfo message, int value) {
            message.setAccessibilityDisplayDaltonizer(value);
        }

        public static void applyDisplayInversionEnabled(AndroidInfo message, boolean value) {
            message.setDisplayInversionEnabled(value);
        }

        public static void applyNetworkConnected(AndroidInfo message, boolean value) {
            message.setNetworkConnected(value);
        }

        public static void applyNetworkType(AndroidInfo message, int value) {
            message.setNetworkType(value);
        }

        /**
         * Sets whether the device is currently connected to a network.
         *
         */
        public final void setNetworkConnected(boolean value) {
            bitField0_ |= 1;
            networkConnected_ = value;
        }

        /**
         * Sets the network type of the active network.
         *
         */
        public final void setNetworkType(int value) {
            bitField0_ |= 2;
            networkType_ = value;
        }

        /**
         * Sets whether the active network is metered.
         *
         */
        public final void setNetworkMetered(boolean value) {
            bitField0_ |= 4;
            networkMetered_ = value;
        }

        /**
         * Sets the telephony manager network type.
         *
         */
        public final void setTelephonyManagerNetworkType(int value) {
            bitField0_ |= 8;
            telephonyManagerNetworkType_ = value;
        }

        /**
         * Sets whether ADB is enabled for the device.
         *
         */
        public final void setAdbEnabled(boolean value) {
            bitField0_ |= 16;
            adbEnabled_ = value;
        }

        /**
         * Sets whether USB is connected.
         *
         */
        public final void setUsbConnected(boolean value) {
            bitField0_ |= 32;
            usbConnected_ = value;
        }

        /**
         * Sets the current volume level.
         *
         */
        public final void setVolume(double value) {
            bitField0_ |= 64;
            volume_ = value;
        }

        /**
         * Sets the maximum volume level.
         *
         */
        public final void setMaxVolume(double value) {
            bitField0_ |= 128;
            maxVolume_ = value;
        }

        /**
         * Sets the device up time.
         *
         */
        public final void setDeviceUpTime(long value) {
            bitField0_ |= 256;
            deviceUpTime_ = value;
        }

        /**
         * Sets the device elapsed realtime.
         *
         */
        public final void setDeviceElapsedRealtime(long value) {
            bitField0_ |= 512;
            deviceElapsedRealtime_ = value;
        }

        /**
         * Sets whether airplane mode is enabled.
         *
         */
        public final void setAirplaneMode(boolean value) {
            bitField0_ |= 1024;
            airplaneMode_ = value;
        }

        /**
         * Sets whether the stay on while plugged in option is enabled.
         *
         */
        public final void setStayOnWhilePluggedIn(boolean value) {
            bitField0_ |= 2048;
            stayOnWhilePluggedIn_ = value;
        }

        /**
         * Sets whether an SD card is present.
         *
         */
        public final void setSdCardPresent(boolean value) {
            bitField0_ |= 4096;
            sdCardPresent_ = value;
        }

        /**
         * Sets the transports available on the device.
         *
         */
        public final void setNetworkCapabilityTransports(TransportList value) {
            value.getClass();
            networkCapabilityTransports_ = value;
            bitField0_ |= 8192;
        }

        /**
         * Sets the charging type.
         *
         */
        public final void setChargingType(int value) {
            bitField0_ |= 16384;
            chargingType_ = value;
        }

        /**
         * Sets the free space available on the device internal storage.
         *
         */
        public final void setFreeDiskSpaceInternal(long value) {
            bitField0_ |= 32768;
            freeDiskSpaceInternal_ = value;
        }

        /**
         * Sets the current screen brightness.
         *
         */
        public final void setScreenBrightness(double value) {
            bitField0_ |= 65536;
            screenBrightness_ = value;
        }



        /**
         * Sets the free memory in the Java Virtual Machine.
         *
         */
        public final void setJvmFreeMemory(long value) {
            bitField0_ |= 131072;
            jvmFreeMemory_ = value;
        }

        /**
         * Sets the total amount of memory in the Java Virtual Machine.
         *
         */
        public final void setJvmTotalMemory(long value) {
            bitField0_ |= 262144;
            jvmTotalMemory_ = value;
        }

        /**
         * Sets the font scale.
         *
         */
        public final void setFontScale(float value) {
            bitField0_ |= 524288;
            fontScale_ = value;
        }

        /**
         * Sets the animator scale.
         *
         */
        public final void setAnimatorScale(float value) {
            bitField0_ |= 1048576;
            animatorScale_ = value;
        }

        /**
         * Sets the accessibility display daltonizer setting.
         *
         */
        public final void setAccessibilityDisplayDaltonizer(int value) {
            bitField0_ |= 2097152;
            accessibilityDisplayDaltonizer_ = value;
        }

        /**
         * Color inversion setting.
         *
         */
        public final void setDisplayInversionEnabled(boolean value) {
            bitField0_ |= 4194304;
            displayInversionEnabled_ = value;
        }

        public static final int NETWORK_CONNECTED_FIELD_NUMBER = 1;
        public static final int NETWORK_TYPE_FIELD_NUMBER = 2;
        public static final int NETWORK_METERED_FIELD_NUMBER = 3;
        public static final int TELEPHONY_MANAGER_NETWORK_TYPE_FIELD_NUMBER = 4;
        public static final int ADB_ENABLED_FIELD_NUMBER = 5;
        public static final int USB_CONNECTED_FIELD_NUMBER = 6;
        public static final int VOLUME_FIELD_NUMBER = 7;
        public static final int MAX_VOLUME_FIELD_NUMBER = 8;
        public static final int DEVICE_UP_TIME_FIELD_NUMBER = 9;
        public static final int DEVICE_ELAPSED_REALTIME_FIELD_NUMBER = 10;
        public static final int AIRPLANE_MODE_FIELD_NUMBER = 11;
        public static final int STAY_ON_WHILE_PLUGGED_IN_FIELD_NUMBER = 12;
        public static final int SD_CARD_PRESENT_FIELD_NUMBER = 13;
        public static final int NETWORK_CAPABILITY_TRANSPORTS_FIELD_NUMBER = 14;
        public static final int CHARGING_TYPE_FIELD_NUMBER = 15;
        public static final int FREE_DISK_SPACE_INTERNAL_FIELD_NUMBER = 16;
        public static final int SCREEN_BRIGHTNESS_FIELD_NUMBER = 17;
        public static final int JVM_FREE_MEMORY_FIELD_NUMBER = 18;
        public static final int JVM_TOTAL_MEMORY_FIELD_NUMBER = 19;
        public static final int FONT_SCALE_FIELD_NUMBER = 20;
        public static final int ANIMATOR_SCALE_FIELD_NUMBER = 21;
        public static final int ACCESSIBILITY_DISPLAY_DALTONIZER_FIELD_NUMBER = 22;
        public static final int DISPLAY_INVERSION_ENABLED_FIELD_NUMBER = 23;
        private boolean networkConnected_;
        private int networkType_;
        private boolean networkMetered_;
        private int telephonyManagerNetworkType_;
        private boolean adbEnabled_;
        private boolean usbConnected_;
        private double volume_;
        private double maxVolume_;
        private long deviceUpTime_;
        private long deviceElapsedRealtime_;
        private boolean airplaneMode_;
        private boolean stayOnWhilePluggedIn_;
        private boolean sdCardPresent_;
        private TransportList networkCapabilityTransports_;
        private int chargingType_;
        private long freeDiskSpaceInternal_;
        private double screenBrightness_;
        private long jvmFreeMemory_;
        private long jvmTotalMemory_;
        private float fontScale_;
        private float animatorScale_;
        private int accessibilityDisplayDaltonizer_;
        private boolean displayInversionEnabled_;
        private static final AndroidInfo DEFAULT_INSTANCE;
        public static AndroidInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AndroidInfo();
                }
                case NEW_BUILDER: {
                    return new AndroidInfo.AndroidInfoBuilder(null);
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "networkConnected_",
                            "networkType_",
                            "networkMetered_",
                            "telephonyManagerNetworkType_",
                            "adbEnabled_",
                            "usbConnected_",
                            "volume_",
                            "maxVolume_",
                            "deviceUpTime_",
                            "deviceElapsedRealtime_",
                            "airplaneMode_",
                            "stayOnWhilePluggedIn_",
                            "sdCardPresent_",
                            "networkCapabilityTransports_",
                            "chargingType_",
                            "freeDiskSpaceInternal_",
                            "screenBrightness_",
                            "jvmFreeMemory_",
                            "jvmTotalMemory_",
                            "fontScale_",
                            "animatorScale_",
                            "accessibilityDisplayDaltonizer_",
                            "displayInversionEnabled_",
                    };
                    String info = "";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    MessageParser<AndroidInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (AndroidInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                default: {
                    Checks.unreachable();
                    break;
                }
            }
            return null;
        }

        static {
            AndroidInfo defaultInstance = new AndroidInfo();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    AndroidInfo.class, defaultInstance);
        }

        private static volatile MessageParser<AndroidInfo> PARSER;
    }


    public static final class IosInfo extends
            com.google.protobuf.GeneratedMessageLite<
                    IosInfo, IosInfo.IosInfoBuilder> implements
            LiteMessageOwner {
        private int bitField0_;
        public static final class IosInfoBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        IosInfo, IosInfoBuilder>
                implements LiteMessageOwner {
            public IosInfoBuilder() {
                super(IosInfo.getDefaultInstance());
            }

            public IosInfoBuilder(AccessMarker marker) {
                this();
            }
        }

        public static final int CURRENT_RADIO_ACCESS_TECHNOLOGY_FIELD_NUMBER = 1;
        private String currentRadioAccessTechnology_ = "";

        public static final int NETWORK_REACHABILITY_FLAGS_FIELD_NUMBER = 2;
        private int networkReachabilityFlags_;

        public static final int NW_PATH_INTERFACES_FIELD_NUMBER = 3;
        private com.google.protobuf.Internal.ProtobufList<String> nwPathInterfaces_ =
                com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

        public static final int LOCALE_LIST_FIELD_NUMBER = 4;
        private com.google.protobuf.Internal.ProtobufList<String> localeList_ =
                com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

        public static final int CURRENT_UI_THEME_FIELD_NUMBER = 5;
        private int currentUiTheme_;

        public static final int DEVICE_NAME_FIELD_NUMBER = 6;
        private String deviceName_ = "";

        public static final int VOLUME_FIELD_NUMBER = 7;
        private double volume_;

        public static final int TRACKING_AUTH_STATUS_FIELD_NUMBER = 8;
        private int trackingAuthStatus_;

        public static final int DEVICE_UP_TIME_WITH_SLEEP_FIELD_NUMBER = 9;
        private long deviceUpTimeWithSleep_;

        public static final int DEVICE_UP_TIME_WITHOUT_SLEEP_FIELD_NUMBER = 10;
        private long deviceUpTimeWithoutSleep_;

        public static final int SCREEN_BRIGHTNESS_FIELD_NUMBER = 11;
        private double screenBrightness_;

        public static final int REDUCE_MOTION_ENABLED_FIELD_NUMBER = 12;
        private boolean reduceMotionEnabled_;

        public static final int GRAYSCALE_ENABLED_FIELD_NUMBER = 13;
        private boolean grayscaleEnabled_;

        public static final int INVERT_COLORS_ENABLED_FIELD_NUMBER = 14;
        private boolean invertColorsEnabled_;

        public static final int PREFERRED_CONTENT_SIZE_CATEGORY_FIELD_NUMBER = 15;
        private String preferredContentSizeCategory_ = "";

        private static final IosInfo DEFAULT_INSTANCE;
        public static IosInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new IosInfo();
                }
                case NEW_BUILDER: {
                    return new IosInfo.IosInfoBuilder(null);
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "currentRadioAccessTechnology_",
                            "networkReachabilityFlags_",
                            "nwPathInterfaces_",
                            "localeList_",
                            "currentUiTheme_",
                            "deviceName_",
                            "volume_",
                            "trackingAuthStatus_",
                            "deviceUpTimeWithSleep_",
                            "deviceUpTimeWithoutSleep_",
                            "screenBrightness_",
                            "reduceMotionEnabled_",
                            "grayscaleEnabled_",
                            "invertColorsEnabled_",
                            "preferredContentSizeCategory_",
                    };
                    String info = "";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    MessageParser<IosInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (IosInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                default: {
                    Checks.unreachable();
                    break;
                }
            }
            return null;
        }

        static {
            IosInfo defaultInstance = new IosInfo();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    IosInfo.class, defaultInstance);
        }

        private static volatile MessageParser<IosInfo> PARSER;
    }


    public static final class BrowserHints extends
            com.google.protobuf.GeneratedMessageLite<
                    BrowserHints, BrowserHints.BrowserHintsBuilder> implements
            LiteMessageOwner {
        private int bitField0_;
        public static final class BrowserHintsBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrowserHints, BrowserHintsBuilder>
                implements LiteMessageOwner {
            public BrowserHintsBuilder() {
                super(BrowserHints.getDefaultInstance());
            }

            public BrowserHintsBuilder(AccessMarker marker) {
                this();
            }
        }

        public static final int NETWORK_DOWNLINK_FIELD_NUMBER = 1;
        private double networkDownlink_;

        public static final int NETWORK_EFFECTIVE_TYPE_FIELD_NUMBER = 2;
        private String networkEffectiveType_ = "";

        public static final int NETWORK_RTT_FIELD_NUMBER = 3;
        private int networkRtt_;

        public static final int NETWORK_SAVE_DATA_FIELD_NUMBER = 4;
        private boolean networkSaveData_;

        public static final int PREFERS_COLOR_SCHEME_FIELD_NUMBER = 5;
        private String prefersColorScheme_ = "";

        public static final int PREFERS_REDUCED_MOTION_FIELD_NUMBER = 6;
        private boolean prefersReducedMotion_;
        private static final BrowserHints DEFAULT_INSTANCE;
        public static BrowserHints getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrowserHints();
                }
                case NEW_BUILDER: {
                    return new BrowserHints.BrowserHintsBuilder(null);
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "networkDownlink_",
                            "networkEffectiveType_",
                            "networkRtt_",
                            "networkSaveData_",
                            "prefersColorScheme_",
                            "prefersReducedMotion_",
                    };
                    String info = "";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    MessageParser<BrowserHints> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrowserHints.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                default: {
                    Checks.unreachable();
                    break;
                }
            }
            return null;
        }

        static {
            BrowserHints defaultInstance = new BrowserHints();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrowserHints.class, defaultInstance);
        }

        private static volatile MessageParser<BrowserHints> PARSER;
    }
}
