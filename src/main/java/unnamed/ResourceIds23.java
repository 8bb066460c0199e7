/*
 * Declares a table of int values with no behaviour: scalar ID_ fields, many of which share a
 * value, and ATTRS_ arrays whose entries run in strictly ascending order. Every member is public
 * static and not final, so any code can reassign a field, swap an array or overwrite an element,
 * and because all readers share the same field and array, such a change affects every reader.
 * Because the fields are not constant expressions, other classes read their current value at run
 * time and cannot use them as switch case labels.
 */
package unnamed;

/**
 * Although it has only static members, the class declares no constructor, so the implicit public
 * one still lets code create empty instances.
 */
public final class ResourceIds23 {

	/**
	 * Values repeat across fields, so a value does not identify one field: 5 here is also the
	 * value of ID_a, ID_t, ID_J0 and ID_H1.
	 */
	public static int ID_A = 5;
	public static int ID_A1 = 0x4;
	/**
	 * ID_A2 through ID_K2 rise by one from 0x13 to 0x1d, so ID_F2, five letters on, is 0x13 + 5 =
	 * 0x18.
	 */
	public static int ID_A2 = 0x13;
	public static int ID_B = 0x6;
	/**
	 * No initializer, so it holds 0, the default for a static int and the same value that ID_C1
	 * states explicitly.
	 */
	public static int ID_B0;
	public static int ID_B2 = 0x14;
	public static int ID_C = 0x7;
	public static int ID_C0 = 0x1;
	/**
	 * ID_C1 through ID_P1 count up by one from 0x0 to 0xd, so ID_H1 is 0x0 + 5 = 0x5; ID_A1 stands
	 * outside that run at 0x4, equal to ID_G1.
	 */
	public static int ID_C1 = 0x0;
	public static int ID_C2 = 0x15;
	public static int ID_D = 0x8;
	public static int ID_D1 = 0x1;
	public static int ID_D2 = 0x16;
	public static int ID_E = 0x9;
	/**
	 * Also left at the default 0.
	 */
	public static int ID_E0;
	public static int ID_E1 = 0x2;
	public static int ID_E2 = 0x17;
	public static int ID_F = 0xa;
	public static int ID_F0 = 0x1;
	public static int ID_F1 = 0x3;
	public static int ID_F2 = 0x18;
	public static int ID_G = 0xb;
	public static int ID_G0 = 0x2;
	public static int ID_G1 = 0x4;
	public static int ID_G2 = 0x19;
	public static int ID_H = 0xc;
	public static int ID_H0 = 0x3;
	public static int ID_H1 = 0x5;
	public static int ID_H2 = 0x1a;
	public static int ID_I = 0xd;
	public static int ID_I0 = 0x4;
	public static int ID_I1 = 0x6;
	public static int ID_I2 = 0x1b;
	public static int ID_J = 0xe;
	public static int ID_J0 = 0x5;
	public static int ID_J1 = 0x7;
	public static int ID_J2 = 0x1c;
	public static int ID_K = 0xf;
	public static int ID_K1 = 0x8;
	public static int ID_K2 = 0x1d;
	/**
	 * The uppercase run is not dense: ID_K is 0xf but ID_L is 0x12, and ID_O and ID_P drop back to
	 * 0x0 and 0x1, so no value can be derived from a neighbour by adding one.
	 */
	public static int ID_L = 0x12;
	public static int ID_L0 = 0x0;
	public static int ID_L1 = 0x9;
	public static int ID_M = 0x13;
	public static int ID_M0 = 0x1;
	public static int ID_M1 = 0xa;
	public static int ID_M2 = 0x0;
	public static int ID_N0 = 0x2;
	public static int ID_N1 = 0xb;
	public static int ID_N2 = 0x4;
	public static int ID_O = 0x0;
	public static int ID_O0 = 0x3;
	public static int ID_O1 = 0xc;
	public static int ID_P = 0x1;
	public static int ID_P0 = 0x4;
	public static int ID_P1 = 0xd;
	public static int ID_P2 = 0x0;
	/**
	 * ID_Q at 0x56 stands apart, while from ID_R at 0x74 the run rises by one through ID_Z at 0x74
	 * + 8 = 0x7c and continues into ID_a0 and ID_b0 at 0x7d and 0x7e.
	 */
	public static int ID_Q = 0x56;
	public static int ID_Q0 = 0x5;
	public static int ID_Q2 = 0x1;
	public static int ID_R = 0x74;
	public static int ID_R0 = 0x6;
	public static int ID_R1 = 0x0;
	public static int ID_R2 = 0x2;
	public static int ID_S = 0x75;
	public static int ID_S0 = 0x7;
	public static int ID_S1 = 0x1;
	public static int ID_T = 0x76;
	public static int ID_T0 = 0x8;
	public static int ID_T1 = 0x2;
	public static int ID_T2 = 0x0;
	public static int ID_U = 0x77;
	public static int ID_U0 = 0x9;
	public static int ID_U1 = 0x3;
	public static int ID_U2 = 0x1;
	public static int ID_V = 0x78;
	public static int ID_V0 = 0xa;
	public static int ID_V1 = 0x4;
	public static int ID_V2 = 0x2;
	public static int ID_W = 0x79;
	public static int ID_W0 = 0xb;
	public static int ID_W1 = 0x5;
	public static int ID_X = 0x7a;
	public static int ID_X0 = 0xc;
	public static int ID_X1 = 0x6;
	public static int ID_Y = 0x7b;
	public static int ID_Y0 = 0xd;
	public static int ID_Y1 = 0x7;
	public static int ID_Z = 0x7c;
	public static int ID_Z0 = 0xe;
	public static int ID_Z1 = 0x8;
	/**
	 * The single lowercase letters restart their count several times, at ID_f, ID_j, ID_o and
	 * ID_w, so small values such as 0x1 and 0x2 recur among them.
	 */
	public static int ID_a = 0x5;
	public static int ID_a0 = 0x7d;
	public static int ID_a1 = 0xf;
	public static int ID_a2 = 0x9;
	public static int ID_abstract = 0x3;
	public static int ID_b = 0x6;
	public static int ID_b0 = 0x7e;
	public static int ID_b1 = 0x10;
	public static int ID_b2 = 0xa;
	public static int ID_break = 0xa;
	public static int ID_c = 0x7;
	public static int ID_c1 = 0x11;
	public static int ID_c2 = 0xb;
	public static int ID_case = 0x2;
	public static int ID_catch = 0xc;
	public static int ID_class = 0xd;
	public static int ID_const = 0xe;
	public static int ID_continue = 0x4;
	public static int ID_d0 = 0x0;
	public static int ID_d1 = 0x12;
	public static int ID_d2 = 0xc;
	public static int ID_default = 0x0;
	public static int ID_e1 = 0x13;
	public static int ID_e2 = 0xd;
	public static int ID_else = 0x3;
	public static int ID_f = 0x1;
	public static int ID_f0 = 0x0;
	public static int ID_f1 = 0x14;
	public static int ID_f2 = 0xe;
	public static int ID_final = 0xf;
	public static int ID_g = 0x2;
	public static int ID_g0 = 0x1;
	public static int ID_g1 = 0x15;
	public static int ID_g2 = 0xf;
	public static int ID_goto = 0x7;
	public static int ID_h = 0x3;
	public static int ID_h0 = 0x2;
	public static int ID_h1 = 0x16;
	public static int ID_i0 = 0x3;
	/**
	 * The lowercase fields ending in 2 restart here at 0x0 after ID_g2 at 0xf, then skip 0x1:
	 * ID_j2 is 0x2 and each later letter adds one, so ID_z2 is 0x2 + 16 = 0x12.
	 */
	public static int ID_i2 = 0x0;
	public static int ID_implements = 0x2;
	public static int ID_import = 0x19;
	public static int ID_instanceof = 0x3;
	public static int ID_j = 0x0;
	public static int ID_j1 = 0x1;
	public static int ID_j2 = 0x2;
	public static int ID_k = 0x1;
	public static int ID_k0 = 0x0;
	public static int ID_k1 = 0x5;
	public static int ID_k2 = 0x3;
	public static int ID_l = 0x2;
	public static int ID_l0 = 0x1;
	public static int ID_l1 = 0x7;
	public static int ID_l2 = 0x4;
	public static int ID_m = 0x3;
	public static int ID_m0 = 0x2;
	public static int ID_m1 = 0x8;
	public static int ID_m2 = 0x5;
	public static int ID_n0 = 0x3;
	public static int ID_n2 = 0x6;
	public static int ID_native = 0x1a;
	public static int ID_new = 0x0;
	public static int ID_o = 0x0;
	public static int ID_o1 = 0x0;
	public static int ID_o2 = 0x7;
	public static int ID_p = 0x1;
	public static int ID_p1 = 0x2;
	public static int ID_p2 = 0x8;
	public static int ID_package = 0x0;
	public static int ID_private = 0x2;
	public static int ID_protected = 0x0;
	public static int ID_public = 0x1b;
	public static int ID_q = 0x2;
	public static int ID_q0 = 0x0;
	public static int ID_q2 = 0x9;
	public static int ID_r = 0x3;
	public static int ID_r0 = 0x1;
	public static int ID_r2 = 0xa;
	public static int ID_return = 0x1c;
	public static int ID_s = 0x4;
	public static int ID_s0 = 0x2;
	public static int ID_s1 = 0x0;
	public static int ID_s2 = 0xb;
	public static int ID_strictfp = 0x5;
	public static int ID_super = 0x11;
	public static int ID_switch = 0x0;
	public static int ID_synchronized = 0x4;
	public static int ID_t = 0x5;
	public static int ID_t0 = 0x3;
	public static int ID_t1 = 0x1;
	public static int ID_t2 = 0xc;
	public static int ID_this = 0x9;
	public static int ID_throw = 0x14;
	public static int ID_transient = 0x1;
	public static int ID_try = 0x1;
	public static int ID_u = 0x6;
	public static int ID_u0 = 0x4;
	public static int ID_u2 = 0xd;
	public static int ID_v0 = 0x5;
	public static int ID_v2 = 0xe;
	public static int ID_w = 0x1;
	public static int ID_w0 = 0x6;
	public static int ID_w1 = 0x0;
	public static int ID_w2 = 0xf;
	public static int ID_while = 0x16;
	public static int ID_x = 0x2;
	public static int ID_x0 = 0x7;
	public static int ID_x1 = 0x1;
	public static int ID_x2 = 0x10;
	public static int ID_y = 0x3;
	public static int ID_y0 = 0x8;
	public static int ID_y1 = 0x2;
	public static int ID_y2 = 0x11;
	public static int ID_z = 0x4;
	public static int ID_z1 = 0x3;
	public static int ID_z2 = 0x12;

	/**
	 * 29 entries, indexes 0 to 28. A value shared between arrays sits at different indexes:
	 * 2130969386 is index 13 here but index 3 in ATTRS_finally, so an index is only meaningful for
	 * its own array.
	 */
	public static int[] ATTRS_for =
	{ 2130968741, 2130968748, 2130968749, 2130969036, 2130969037, 2130969038, 2130969039
	, 2130969040, 2130969041, 2130969126, 2130969154, 2130969155, 2130969197
	, 2130969386, 2130969394, 2130969409, 2130969410, 2130969417, 2130969447
	, 2130969477, 2130969629, 2130969824, 2130969896, 2130969916, 2130969917
	, 2130970092, 2130970097, 2130970261, 2130970276 };
	/**
	 * One entry, which is also the first entry of ATTRS_z0.
	 */
	public static int[] ATTRS_static =
	{ 16842931 };
	public static int[] ATTRS_throws =
	{ 16843071 };
	/**
	 * Length 0: any index throws ArrayIndexOutOfBoundsException and a loop over it runs zero
	 * times; each empty initializer creates its own array, so this is not the same object as
	 * ATTRS_d.
	 */
	public static int[] ATTRS_extends =
	{};
	public static int[] ATTRS_finally =
	{ 2130968741, 2130968748, 2130968917, 2130969386, 2130970097, 2130970276 };
	public static int[] ATTRS_volatile =
	{ 2130969230, 2130969455 };
	public static int[] ATTRS_interface =
	{ 16842994, 2130968825, 2130968828, 2130969607, 2130969618, 2130969820
	, 2130970009, 2130970017 };
	/**
	 * Also empty, with the same zero-length behaviour.
	 */
	public static int[] ATTRS_d =
	{};
	public static int[] ATTRS_e =
	{ 16843033, 2130970042, 2130970257, 2130970259 };
	public static int[] ATTRS_i =
	{ 16843074, 2130970249, 2130970250, 2130970251 };
	public static int[] ATTRS_n =
	{ 16842804, 16843117, 16843118, 16843119, 16843120, 16843666
	, 16843667 };
	/**
	 * Four of its entries, 2130969350, 2130969360, 2130970147 and 2130970218, are also the last
	 * four entries of ATTRS_Q1.
	 */
	public static int[] ATTRS_v =
	{ 16842804, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738
	, 2130969175, 2130969176, 2130969177, 2130969178, 2130969180, 2130969181
	, 2130969182, 2130969183, 2130969201, 2130969302, 2130969350, 2130969360
	, 2130969514, 2130969598, 2130970147, 2130970218 };
	/**
	 * The longest array, 127 entries with indexes 0 to 126; the consecutive values 2130968658 to
	 * 2130968670 stop before 2130968671, which appears in ATTRS_K0 but not here.
	 */
	public static int[] ATTRS_N =
	{ 16842839, 16842926, 2130968658, 2130968659, 2130968660, 2130968661
	, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667
	, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674
	, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680
	, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686
	, 2130968687, 2130968688, 2130968689, 2130968690, 2130968696, 2130968704
	, 2130968705, 2130968706, 2130968707, 2130968732, 2130968798, 2130968817
	, 2130968818, 2130968819, 2130968820, 2130968821, 2130968831, 2130968832
	, 2130968862, 2130968874, 2130968934, 2130968935, 2130968936, 2130968940
	, 2130968941, 2130968942, 2130968943, 2130968971, 2130968973, 2130968995
	, 2130969053, 2130969145, 2130969150, 2130969151, 2130969157, 2130969163
	, 2130969188, 2130969189, 2130969193, 2130969194, 2130969196, 2130969409
	, 2130969437, 2130969601, 2130969602, 2130969603, 2130969604, 2130969619
	, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625
	, 2130969626, 2130969627, 2130969863, 2130969864, 2130969865, 2130969895
	, 2130969897, 2130969925, 2130969927, 2130969928, 2130969929, 2130969959
	, 2130969968, 2130969970, 2130969971, 2130970029, 2130970030, 2130970110
	, 2130970182, 2130970184, 2130970185, 2130970186, 2130970188, 2130970189
	, 2130970190, 2130970191, 2130970206, 2130970207, 2130970281, 2130970282
	, 2130970284, 2130970285, 2130970355, 2130970378, 2130970379, 2130970380
	, 2130970381, 2130970382, 2130970383, 2130970384, 2130970385, 2130970386
	, 2130970387 };
	public static int[] ATTRS_c0 =
	{ 2130968711 };
	public static int[] ATTRS_e0 =
	{ 16843016, 2130968858, 2130968859, 2130968860 };
	public static int[] ATTRS_j0 =
	{ 16843015, 2130968822, 2130968833, 2130968834 };
	public static int[] ATTRS_o0 =
	{ 2130968724, 2130968725, 2130968770, 2130968933, 2130969179, 2130969367
	, 2130970028, 2130970229 };
	public static int[] ATTRS_p0 =
	{ 16842927, 16842948, 16843046, 16843047, 16843048, 2130969155
	, 2130969160, 2130969710, 2130970003 };
	public static int[] ATTRS_z0 =
	{ 16842931, 16842996, 16842997, 16843137 };
	public static int[] ATTRS_A0 =
	{ 16843436, 16843437 };
	public static int[] ATTRS_D0 =
	{ 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	/**
	 * 23 entries; it holds five of the six entries of ATTRS_D0 but not 16843232, so ATTRS_D0 is
	 * not a subset of it.
	 */
	public static int[] ATTRS_K0 =
	{ 16842754, 16842766, 16842960, 16843014, 16843156, 16843230
	, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237
	, 16843375, 2130968671, 2130968691, 2130968693, 2130968713, 2130969035
	, 2130969429, 2130969430, 2130969834, 2130970001, 2130970287 };
	/**
	 * Its first entry also appears as index 1 of ATTRS_N.
	 */
	public static int[] ATTRS_i1 =
	{ 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057
	, 2130969912, 2130970085 };
	public static int[] ATTRS_n1 =
	{ 16843126, 16843465, 2130969851 };
	public static int[] ATTRS_q1 =
	{ 2130970069 };
	public static int[] ATTRS_r1 =
	{ 2130969853, 2130969860 };
	/**
	 * 31 entries, indexes 0 to 30; the first, 16842804, also opens ATTRS_n and ATTRS_v.
	 */
	public static int[] ATTRS_u1 =
	{ 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364
	, 2130968717, 2130968718, 2130968733, 2130968740, 2130968750, 2130968910
	, 2130969007, 2130969016, 2130969137, 2130969164, 2130969369, 2130969384
	, 2130969393, 2130969432, 2130969516, 2130969921, 2130969922, 2130969956
	, 2130969957, 2130969958, 2130970091, 2130970101, 2130970348, 2130970361 };
	/**
	 * Shares 16843126 with ATTRS_n1 and 2130969896 with ATTRS_for and ATTRS_h2.
	 */
	public static int[] ATTRS_v1 =
	{ 16842930, 16843126, 16843131, 16843362, 2130969896 };
	public static int[] ATTRS_B1 =
	{ 16843044, 16843045, 16843074, 2130970008, 2130970035, 2130970106
	, 2130970107, 2130970111, 2130970241, 2130970242, 2130970243, 2130970292
	, 2130970314, 2130970315 };
	public static int[] ATTRS_Q1 =
	{ 16842901, 16842902, 16842903, 16842904, 16842906, 16842907
	, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165
	, 2130969350, 2130969360, 2130970147, 2130970218 };
	/**
	 * Contains the six consecutive values 2130969036 to 2130969041, which ATTRS_for also holds at
	 * indexes 3 to 8.
	 */
	public static int[] ATTRS_h2 =
	{ 16842927, 16843072, 2130968823, 2130968918, 2130968919, 2130969036
	, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969629
	, 2130969631, 2130969701, 2130969711, 2130969821, 2130969822, 2130969896
	, 2130970092, 2130970095, 2130970096, 2130970261, 2130970265, 2130970266
	, 2130970267, 2130970268, 2130970269, 2130970270, 2130970273, 2130970274 };
	public static int[] ATTRS_L2 =
	{ 16842752, 16842970, 2130969855, 2130969858, 2130970228 };
	public static int[] ATTRS_O2 =
	{ 16842964, 2130968750, 2130968751 };
	/**
	 * Three entries; its first, 16842960, is also in ATTRS_D0 and ATTRS_K0.
	 */
	public static int[] ATTRS_S2 =
	{ 16842960, 16842994, 16842995 };
}
